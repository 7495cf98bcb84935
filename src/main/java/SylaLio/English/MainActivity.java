/*
 * Plays a short sound clip that the user picks from a drop-down list, triggered by a tap on an
 * image. Name strings fill the spinner, and the chosen position is kept as the key into a map from
 * array index to SoundPool sample id. The pool is built one second after creation by a Handler
 * message, while a non-cancelable progress dialog stays up. Pause stops the last stream, destroy
 * releases the pool, and the options menu shows an about dialog or opens a store search.
 */
package SylaLio.English;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
	private final String TAG = "SylaLio"; 
	private Spinner spinner;
	

	/**
	 * Entry i here and entry i in SOUND_RESOURCE must describe the same clip, because one spinner
	 * position picks both the name and the sound, so both arrays must keep the same order and
	 * length (23 each).
	 */
	private final int[] SOUND_NAME_RESOURCE = new int[] { 
		R.string.baby_cry ,
		R.string.bite_apple ,
		R.string.brush_teeth  ,
		R.string.cat_meow ,
		R.string.clock ,
		R.string.cough ,
		R.string.crow_sound ,
		R.string.door_bell ,
		R.string.drink ,
		R.string.fart ,
		R.string.fly ,
		R.string.hiccup ,
		R.string.horn ,
		R.string.lightening ,
		R.string.man_cry ,
		R.string.mosquito ,
		R.string.pig_squeal ,
		R.string.school_bell ,
		R.string.scream ,
		R.string.siren ,
		R.string.snore ,
		R.string.whistle ,
		R.string.wind
		};
	
	private final int[] SOUND_RESOURCE = new int[] { 
		R.raw.babycry,
		R.raw.biteapple,
		R.raw.brushteeth,
		R.raw.cat_meow,
		R.raw.clock,
		R.raw.cough,
		R.raw.crowsound,
		R.raw.doorbell,
		R.raw.drink,
		R.raw.fart,
		R.raw.fly,
		R.raw.hiccup,
		R.raw.horn,
		R.raw.lightening,
		R.raw.mancry,
		R.raw.mosquito,
		R.raw.pigsqueal,
		R.raw.schoolbell,
		R.raw.scream,
		R.raw.siren,
		R.raw.snore,
		R.raw.whistle,
		R.raw.wind
	};
	private ArrayList<String> soundName = new ArrayList<String>();

	private SoundPool		soundPool;
	/**
	 * Keys are the array indices 0..22 and values are the ids returned by SoundPool.load; this is
	 * null until initSound runs.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	
	/**
	 * Starts at 0, so a tap before any spinner change plays the first clip.
	 */
	private int 			soundSelected;
	/**
	 * Stream id returned by the last play call, which onPause uses to stop that stream.
	 */
	private int 			soundPlaying;
	private ProgressDialog 	progress;
	
	private final int MESSAGE_INIT_SOUND = 0;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		spinner = findViewById(R.id.sound_spinner);

		for ( int n : SOUND_NAME_RESOURCE) {
			soundName.add( getString(n) );
		}
		initSpinner();
		
		findViewById(R.id.gramophone_image).setOnClickListener(this);
		findViewById(R.id.top_apps).setOnClickListener(this);

		
		progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Setup default message.
        progress.setMessage( getString( R.string.str_charge) );
        progress.setCancelable(false);
        progress.show();
		
        // Loading is delayed by 1000 ms after the dialog is shown; soundPool and soundPoolMap stay
        // null until this message is handled, and the dialog stays up until then.
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_INIT_SOUND), 1000);
        
        /* 
         * Create the AdMob banner.
         */
    	AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

    	/* Find layout for ad. */
    	FrameLayout ad_zone = findViewById( R.id.ad_zone );
    	
    	/* Put AdView into specific layout */
    	ad_zone.addView(adView);
    	AdRequest adRequest = new AdRequest();
    	adView.loadAd(adRequest);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Exceptions are swallowed here, for example when the pause comes before the delayed
			// load has created soundPool.
			soundPool.stop(soundPlaying);
		} catch(Exception e) {};
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A pending load would make a pool after destroy that nothing releases.
		handler.removeMessages(MESSAGE_INIT_SOUND);
		// The pool is null if the activity is destroyed before the delayed message ran; removing
		// that message above keeps it from being created later.
		if ( soundPool != null ) {
			soundPool.release();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		AlertDialog.Builder builder;
		switch (item.getItemId()) {
		case R.id.menu_about:
			builder = new AlertDialog.Builder(this);
			builder.setPositiveButton(
					getResources().getText(R.string.str_ok), null);
			builder.setMessage(getResources().getText(
					R.string.str_about_info));
			builder.show();
			break;

		case R.id.menu_more:
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// If no activity handles the market: scheme, startActivity throws, and the catch
			// retries the same intent with a web address.
			intent.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
			try {
				startActivity(intent);
			} catch (Exception e) {
				intent.setData(Uri
						.parse("http://market.android.com/search?q=pub:ExamplePublisher"));
				startActivity(intent);
			}
			break;
		
		default:
			break;
		}

		return true;
	}
	
	private Handler handler = new Handler() {
		@Override
	    public void handleMessage(Message msg) {
			// Only MESSAGE_INIT_SOUND has a case; other message codes are ignored.
			switch(msg.what) {
			case MESSAGE_INIT_SOUND:
				initSound();
				break;
			}
		}
	};
	
	private void initSound() {
		// Allows up to 4 simultaneous streams on the music stream type.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		for ( int i = 0 ; i < SOUND_RESOURCE.length; i++ ) {
			// Each sample id is stored under its array index, which is the same number as the
			// spinner position, at load priority 1.
			soundPoolMap.put(i, soundPool.load(this, SOUND_RESOURCE[i], 1));
		}

		// The dialog is closed once every load call has been queued, not when the samples finish
		// decoding.
		if ( progress != null && progress.isShowing() ) {
			progress.cancel();
		}
	}
	
    private void playSound(int sound ) {
    	AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    	float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    	float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    	// Scales playback to the current music volume: for example, a level of 7 with a maximum of
    	// 15 gives about 0.467 for both channels.
    	float volume = streamVolumeCurrent / streamVolumeMax;

    	// The call uses priority 1, loop 0 (played once) and rate 1f (normal speed); sound must be
    	// a key in soundPoolMap, from 0 to 22.
    	soundPlaying = soundPool.play(soundPoolMap.get(sound), volume, volume, 1, 0, 1f);
    }
    
    
	private void  initSpinner() {
		
		ArrayAdapter<String> adapter   = new ArrayAdapter<String>( this,  
                android.R.layout.simple_spinner_item );  

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Names are added in array order, so each spinner position equals the index into both
		// resource arrays.
		for ( String n: soundName) {
			adapter.add(n);
		}
		
		spinner.setAdapter(adapter);
        
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, 
					int position, long id)
			{
				Log.i(TAG, "positon:" +  position);

				// The selection is only stored here; playback waits for a tap on the gramophone
				// image.
				soundSelected = position;
			}      

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch ( v.getId() ) {
		case R.id.gramophone_image:
			playSound(soundSelected);
			break;
			
		case R.id.top_apps:
			Intent intent = new Intent(this, AppWallActivity.class);
			startActivity(intent);
			break;
		}
		
	}
}
