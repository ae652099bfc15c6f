package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int cardBackgroundColor = 0x7f0400ce;
        public static final int cardCornerRadius = 0x7f0400cf;
        public static final int cardElevation = 0x7f0400d0;
        public static final int cardMaxElevation = 0x7f0400d2;
        public static final int cardPreventCornerOverlap = 0x7f0400d3;
        public static final int cardUseCompatPadding = 0x7f0400d4;
        public static final int cardViewStyle = 0x7f0400d5;
        public static final int contentPadding = 0x7f04016a;
        public static final int contentPaddingBottom = 0x7f04016b;
        public static final int contentPaddingLeft = 0x7f04016d;
        public static final int contentPaddingRight = 0x7f04016e;
        public static final int contentPaddingTop = 0x7f040170;

        private attr() {
        }
    }

    public static final class color {

        public static final int cardview_dark_background = 0x7f060063;
        public static final int cardview_light_background = 0x7f060064;
        public static final int cardview_shadow_end_color = 0x7f060065;
        public static final int cardview_shadow_start_color = 0x7f060066;

        private color() {
        }
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 0x7f070074;
        public static final int cardview_default_elevation = 0x7f070075;
        public static final int cardview_default_radius = 0x7f070076;

        private dimen() {
        }
    }

    public static final class style {

        public static final int Base_CardView = 0x7f120017;
        public static final int CardView = 0x7f1200fa;
        public static final int CardView_Dark = 0x7f1200fb;
        public static final int CardView_Light = 0x7f1200fc;

        private style() {
        }
    }

    public static final class styleable {

        public static final int[] CardView = {
                0x0101013f, 0x01010140, 0x7f0400ce, 0x7f0400cf,
                0x7f0400d0, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f04016a,
                0x7f04016b, 0x7f04016d, 0x7f04016e, 0x7f040170,
                0x7f0401a5, 0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9,
                0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae,
                0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3,
                0x7f0401b4, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7
        };

        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int CardView_cvBackgroundColor = 13;
        public static final int CardView_cvBottomOffset = 14;
        public static final int CardView_cvCornerRadius = 15;
        public static final int CardView_cvElevation = 16;
        public static final int CardView_cvElevationAffectShadowColor = 17;
        public static final int CardView_cvElevationAffectShadowSize = 18;
        public static final int CardView_cvFixedContentHeight = 19;
        public static final int CardView_cvFixedContentWidth = 20;
        public static final int CardView_cvLeftBottomCornerRadius = 21;
        public static final int CardView_cvLeftOffset = 22;
        public static final int CardView_cvLeftTopCornerRadius = 23;
        public static final int CardView_cvRightBottomCornerRadius = 24;
        public static final int CardView_cvRightOffset = 25;
        public static final int CardView_cvRightTopCornerRadius = 26;
        public static final int CardView_cvShadowColor = 27;
        public static final int CardView_cvShadowFluidShape = 28;
        public static final int CardView_cvShadowSize = 29;
        public static final int CardView_cvShadowStartAlpha = 30;
        public static final int CardView_cvTopOffset = 31;

        private styleable() {
        }
    }
}
