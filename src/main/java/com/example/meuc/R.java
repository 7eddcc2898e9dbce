package com.example.meuc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dotline=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int splash_lhh_portrait=0x7f020002;
        public static final int uc=0x7f020003;
    }
    public static final class id {
        public static final int btnEnterPay=0x7f060002;
        public static final int btnExit=0x7f060004;
        public static final int btnLogin=0x7f060000;
        public static final int btnLogout=0x7f060003;
        public static final int btnRole=0x7f060001;
    }
    public static final class layout {
        public static final int game=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int login_dialog_splash=0x7f040000;
        public static final int bririrex_dialog_splash=0x7f040001;
    }
}
