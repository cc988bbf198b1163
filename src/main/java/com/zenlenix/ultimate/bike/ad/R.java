package com.zenlenix.ultimate.bike.ad;

public final class R {

    public static final class anim {
        public static final int item_animation = 2130968576;
        public static final int slide_right = 2130968577;
    }

    public static final class array {
        public static final int AppsURL = 2131099648;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int bassasph = 2130837504;
        public static final int blade = 2130837505;
        public static final int cancel = 2130837506;
        public static final int cancel_clicked = 2130837507;
        public static final int filled_box = 2130837508;
        public static final int filled_box2 = 2130837509;
        public static final int ic_launcher = 2130837510;
        public static final int icon = 2130837511;
        public static final int icon128x128 = 2130837512;
        public static final int joltalogo = 2130837513;
        public static final int leadbolt_icon = 2130837514;
        public static final int more = 2130837515;
        public static final int more_clicked = 2130837516;
        public static final int ok = 2130837517;
        public static final int park = 2130837518;
        public static final int push_icon = 2130837519;
        public static final int replay = 2130837520;
        public static final int scorebg = 2130837521;
        public static final int selectcancel = 2130837522;
        public static final int selectmoreapp = 2130837523;
        public static final int selecttopgame = 2130837524;
        public static final int top = 2130837525;
        public static final int top_clicked = 2130837526;
    }

    public static final class id {
        public static final int TextView01 = 2131230723;
        public static final int about_ImageView01 = 2131230720;
        public static final int about_TextView03 = 2131230724;
        public static final int appstitle = 2131230749;
        public static final int button1 = 2131230744;
        public static final int button2 = 2131230745;
        public static final int detail = 2131230752;
        public static final int editText1 = 2131230737;
        public static final int gift_btn = 2131230746;
        public static final int imageView = 2131230725;
        public static final int imageView1 = 2131230735;
        public static final int img = 2131230750;
        public static final int linearLayout1 = 2131230734;
        public static final int linearLayout2 = 2131230736;
        public static final int linearLayout3 = 2131230742;
        public static final int linearLayout4 = 2131230743;
        public static final int listView1 = 2131230748;
        public static final int password_view = 2131230722;
        public static final int relativeLayout1 = 2131230727;
        public static final int relativeLayout2 = 2131230733;
        public static final int textView = 2131230726;
        public static final int textView1 = 2131230730;
        public static final int textView2 = 2131230732;
        public static final int textView3 = 2131230738;
        public static final int textView4 = 2131230739;
        public static final int textView5 = 2131230740;
        public static final int textView6 = 2131230741;
        public static final int title = 2131230751;
        public static final int tv_index = 2131230728;
        public static final int tv_name = 2131230729;
        public static final int tv_score = 2131230731;
        public static final int txtHeader = 2131230747;
        public static final int txtIndex = 2131230753;
        public static final int txtScore = 2131230755;
        public static final int txtTitle = 2131230754;
        public static final int txt_moreapps = 2131230721;
    }

    public static final class layout {
        public static final int about = 2130903040;
        public static final int airpush_notify = 2130903041;
        public static final int customhighscore = 2130903042;
        public static final int highscore = 2130903043;
        public static final int highscore2 = 2130903044;
        public static final int lists = 2130903045;
        public static final int listview = 2130903046;
        public static final int listview_item_row = 2130903047;
        public static final int main = 2130903048;
    }

    public static final class string {
        public static final int amazon = 2131034114;
        public static final int app_name = 2131034113;
        public static final int hello = 2131034112;
    }

    public static final class style {
        public static final int TextAppearance_Theme_PlainText = 2131165188;
        public static final int Theme = 2131165184;
        public static final int Theme_CustomDialog = 2131165186;
        public static final int Theme_CustomDialog2 = 2131165187;
        public static final int Theme_PlainText = 2131165185;
    }

    public static final class styleable {
        public static final int Gallery1_android_galleryItemBackground = 0;
        public static final int[] Gallery1 = {16842828};
    }
}
