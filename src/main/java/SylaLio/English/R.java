package SylaLio.English;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app=0x7f020000;
        public static final int gamebg=0x7f020001;
        public static final int gramophone=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int info=0x7f020004;
        public static final int top_apps=0x7f020005;
    }
    public static final class id {
        public static final int ad_zone=0x7f070000;
        public static final int game_zone=0x7f070001;
        public static final int gramophone_image=0x7f070003;
        public static final int menu_about=0x7f070005;
        public static final int menu_more=0x7f070006;
        public static final int sound_spinner=0x7f070002;
        public static final int top_apps=0x7f070004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class raw {
        public static final int babycry=0x7f040000;
        public static final int biteapple=0x7f040001;
        public static final int brushteeth=0x7f040002;
        public static final int cat_meow=0x7f040003;
        public static final int clock=0x7f040004;
        public static final int cough=0x7f040005;
        public static final int crowsound=0x7f040006;
        public static final int doorbell=0x7f040007;
        public static final int drink=0x7f040008;
        public static final int fart=0x7f040009;
        public static final int fly=0x7f04000a;
        public static final int hiccup=0x7f04000b;
        public static final int horn=0x7f04000c;
        public static final int lightening=0x7f04000d;
        public static final int mancry=0x7f04000e;
        public static final int mosquito=0x7f04000f;
        public static final int pigsqueal=0x7f040010;
        public static final int schoolbell=0x7f040011;
        public static final int scream=0x7f040012;
        public static final int siren=0x7f040013;
        public static final int snore=0x7f040014;
        public static final int whistle=0x7f040015;
        public static final int wind=0x7f040016;
    }
    public static final class string {
        public static final int about=0x7f050015;
        public static final int app_name=0x7f050000;
        public static final int baby_cry=0x7f050001;
        public static final int bite_apple=0x7f050019;
        public static final int brush_teeth=0x7f05001a;
        public static final int cat_meow=0x7f05001c;
        public static final int clock=0x7f050002;
        public static final int cough=0x7f050003;
        public static final int crow_sound=0x7f050004;
        public static final int door_bell=0x7f050005;
        public static final int drink=0x7f050006;
        public static final int fart=0x7f050007;
        public static final int fly=0x7f050008;
        public static final int hiccup=0x7f050009;
        public static final int horn=0x7f05000a;
        public static final int lightening=0x7f05000b;
        public static final int man_cry=0x7f05000c;
        public static final int more_apps=0x7f050018;
        public static final int mosquito=0x7f05000d;
        public static final int pig_squeal=0x7f05000e;
        public static final int school_bell=0x7f05000f;
        public static final int scream=0x7f050010;
        public static final int siren=0x7f050011;
        public static final int snore=0x7f05001b;
        public static final int str_about_info=0x7f050017;
        public static final int str_charge=0x7f050014;
        public static final int str_ok=0x7f050016;
        public static final int whistle=0x7f050012;
        public static final int wind=0x7f050013;
    }
}
