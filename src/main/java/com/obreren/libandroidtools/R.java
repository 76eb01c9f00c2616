package com.obreren.libandroidtools;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * Resource IDs for this library.
 */
public final class R {
    public static final class color {
        public static final int readydatabgcolor=0x7f060013;
        public static final int readydatatextcolor=0x7f060014;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200c5;
        public static final int readydatabg=0x7f0200c7;
    }
    public static final class id {
        public static final int btnCANCEL = 0x7f050118;
        public static final int btnREPORT = 0x7f050117;
        public static final int editContent = 0x7f050116;
        public static final int editErrorContent=0x7f050115;
        public static final int imageView1 = 0x7f050119;
        public static final int progressBar1 = 0x7f05011a;
        public static final int textView1 = 0x7f05011b;
        public static final int textView2 = 0x7f05011c;
        public static final int txtErrorHint = 0x7f050114;
    }
    public static final class layout {
        public static final int error_report=0x7f030034;
        public static final int readydata_splash=0x7f030035;
    }
    public static final class string {
        public static final int app_name=0x7f080146;
        public static final int cancel_send_error_report=0x7f08014a;
        public static final int errorHint=0x7f080147;
        public static final int ldt_text_netbad=0x7f080152;
        public static final int reportrHint=0x7f080148;
        public static final int send_error_report=0x7f080149;
        public static final int test_readyok=0x7f08014c;
        public static final int text_dataready=0x7f080150;
        public static final int text_dataready_tip=0x7f080151;
        public static final int text_nomemory=0x7f08014f;
        public static final int text_readydataing=0x7f08014b;
        public static final int text_readyfailed1=0x7f08014d;
        public static final int text_readyfailed2=0x7f08014e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f09000c;

        /** Application theme. */
        public static final int AppTheme=0x7f090000;
    }
}
