package com.sellaren.android.rgb_lab;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int dialog_back=0x7f040000;
    }
    public static final class drawable {
        public static final int bar_blue=0x7f020000;
        public static final int bar_green=0x7f020001;
        public static final int bar_red=0x7f020002;
        public static final int button_01_off=0x7f020003;
        public static final int button_01_on=0x7f020004;
        public static final int button_02_off=0x7f020005;
        public static final int button_02_on=0x7f020006;
        public static final int button_03_off=0x7f020007;
        public static final int button_03_on=0x7f020008;
        public static final int button_04_off=0x7f020009;
        public static final int button_04_on=0x7f02000a;
        public static final int dialog_button_off=0x7f02000b;
        public static final int dialog_button_on=0x7f02000c;
        public static final int dialog_button_stateful=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int image_button_01=0x7f02000f;
        public static final int image_button_02=0x7f020010;
        public static final int image_button_03=0x7f020011;
        public static final int image_button_04=0x7f020012;
        public static final int thumb_shape=0x7f020013;
        public static final int window=0x7f020014;
        public static final int window_bottom=0x7f020015;
        public static final int window_top=0x7f020016;
    }
    public static final class id {
        public static final int AdFrameLayout=0x7f07001e;
        public static final int BlackBack03=0x7f07001f;
        public static final int BlueButton01=0x7f070017;
        public static final int BlueButton02=0x7f070018;
        public static final int BlueButton03=0x7f07001a;
        public static final int BlueButton04=0x7f07001b;
        public static final int BlueEditText=0x7f070019;
        public static final int BlueSeekBar=0x7f07001d;
        public static final int BlueText=0x7f07001c;
        public static final int BpText=0x7f07000e;
        public static final int ColorNameText=0x7f070023;
        public static final int ColorText=0x7f070006;
        public static final int EmptyText=0x7f070002;
        public static final int GreenButton01=0x7f070010;
        public static final int GreenButton02=0x7f070011;
        public static final int GreenButton03=0x7f070013;
        public static final int GreenButton04=0x7f070014;
        public static final int GreenEditText=0x7f070012;
        public static final int GreenSeekBar=0x7f070016;
        public static final int GreenText=0x7f070015;
        public static final int ListTitle=0x7f070000;
        public static final int ListView=0x7f070001;
        public static final int NameText=0x7f070003;
        public static final int RGBText16=0x7f070007;
        public static final int RedButton01=0x7f070009;
        public static final int RedButton02=0x7f07000a;
        public static final int RedButton03=0x7f07000c;
        public static final int RedButton04=0x7f07000d;
        public static final int RedEditText=0x7f07000b;
        public static final int RedSeekBar=0x7f07000f;
        public static final int WhiteBack03=0x7f070020;
        public static final int WindowBack=0x7f070004;
        public static final int WindowStroke=0x7f070005;
        public static final int nameText=0x7f070021;
        public static final int pointText=0x7f070022;
        public static final int window_02=0x7f070008;
    }
    public static final class layout {
        public static final int color_list=0x7f030000;
        public static final int delete_dialog=0x7f030001;
        public static final int main=0x7f030002;
        public static final int row=0x7f030003;
        public static final int save_dialog=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int cancel=0x7f050008;
        public static final int delete=0x7f050007;
        public static final int delete_explain=0x7f05000a;
        public static final int no_data=0x7f050001;
        public static final int save=0x7f050006;
        public static final int save_explain=0x7f050009;
        public static final int user_color=0x7f050003;
        public static final int user_color_list=0x7f050005;
        public static final int web_color=0x7f050002;
        public static final int web_color_list=0x7f050004;
    }
    public static final class style {
        public static final int AlertDialog=0x7f060001;
        public static final int CustomButton=0x7f060003;
        public static final int MyDialog=0x7f060002;
        public static final int MyTheme=0x7f060000;
    }
}
