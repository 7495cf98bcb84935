/*
 * Stand-in for the ad network's app wall (outside code that no registry serves): a plain
 * screen that names itself, with no offers and no network.
 */
package SylaLio.English;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AppWallActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.more_apps);
		setContentView(text);
	}
}
