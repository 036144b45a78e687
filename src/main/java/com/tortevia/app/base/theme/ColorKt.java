package com.tortevia.app.base.theme;

/**
 * Compose's Color(long) reads only the low 32 bits as ARGB, with alpha in the top byte. Every
 * literal needs the FF alpha byte, or the colour is transparent. For example, 0x003A66L without
 * the FF prefix has alpha 0.
 */
public abstract class ColorKt {
   /**
    * Hex and decimal literals are interchangeable here: 0xFF000000L equals 4278190080L. The stored
    * long is Compose's packed Color value, not the ARGB input. Use it where a Compose Color is
    * expected, not as an android.graphics colour int.
    */
   private static final long Black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
   /**
    * These decimal literals are not checked against any name. Convert one to hex before assuming
    * it matches the colour its field name suggests.
    */
   private static final long ThemeRed = androidx.compose.ui.graphics.ColorKt.Color(4291240237L);
   private static final long Green = androidx.compose.ui.graphics.ColorKt.Color(4280066839L);
   private static final long Blue = androidx.compose.ui.graphics.ColorKt.Color(4278552831L);
   private static final long Color81FF98 = androidx.compose.ui.graphics.ColorKt.Color(4286709656L);
   private static final long ColorFFC700 = androidx.compose.ui.graphics.ColorKt.Color(4294952704L);
   private static final long ColorFDC118 = androidx.compose.ui.graphics.ColorKt.Color(4294955288L);
   private static final long LightGrey = androidx.compose.ui.graphics.ColorKt.Color(4292467161L);
   private static final long PurpleFF = androidx.compose.ui.graphics.ColorKt.Color(4288545023L);
   private static final long Color99c3f1 = androidx.compose.ui.graphics.ColorKt.Color(4288267249L);
   private static final long Color273141 = androidx.compose.ui.graphics.ColorKt.Color(4280758593L);
   private static final long Color1C1D24 = androidx.compose.ui.graphics.ColorKt.Color(4280032548L);
   private static final long Color4D283F = androidx.compose.ui.graphics.ColorKt.Color(4283246655L);
   private static final long Color232D3E = androidx.compose.ui.graphics.ColorKt.Color(4280495422L);
   private static final long Color168212 = androidx.compose.ui.graphics.ColorKt.Color(4279665170L);
   /**
    * Hex case does not matter: 0xFF1ca317L and 0xFF1CA317L are the same value.
    */
   private static final long Color1CA317 = androidx.compose.ui.graphics.ColorKt.Color(0xFF1ca317L);
   private static final long Color11620E = androidx.compose.ui.graphics.ColorKt.Color(4279329294L);
   private static final long Color0E4E0B = androidx.compose.ui.graphics.ColorKt.Color(4279127563L);
   private static final long ColorF1CF7A = androidx.compose.ui.graphics.ColorKt.Color(4294037370L);
   private static final long ColorFDF5DD = androidx.compose.ui.graphics.ColorKt.Color(4294833629L);
   private static final long Color003A66 = androidx.compose.ui.graphics.ColorKt.Color(0xFF003A66L);
   private static final long Color0E510B = androidx.compose.ui.graphics.ColorKt.Color(0xFF0e510bL);
   private static final long Color979797 = androidx.compose.ui.graphics.ColorKt.Color(4288124823L);
   private static final long Color372B3E = androidx.compose.ui.graphics.ColorKt.Color(4281805630L);
   private static final long Color453557 = androidx.compose.ui.graphics.ColorKt.Color(4282725719L);
   private static final long Color002E52 = androidx.compose.ui.graphics.ColorKt.Color(0xFF002e52L);
   private static final long Color1D2431 = androidx.compose.ui.graphics.ColorKt.Color(0xFF1d2431L);
   private static final long Color004E88 = androidx.compose.ui.graphics.ColorKt.Color(4278210184L);
   private static final long Color0061AA = androidx.compose.ui.graphics.ColorKt.Color(0xFF0061AAL);
   private static final long Color2F252B = androidx.compose.ui.graphics.ColorKt.Color(0xFF2F252BL);
   private static final long Color372A34 = androidx.compose.ui.graphics.ColorKt.Color(0xFF372A34L);
   private static final long Color171B27 = androidx.compose.ui.graphics.ColorKt.Color(0xFF171B27L);
   private static final long Color2B3646 = androidx.compose.ui.graphics.ColorKt.Color(0xFF2B3646L);
   private static final long Color1E3355 = androidx.compose.ui.graphics.ColorKt.Color(0xFF1E3355L);
   private static final long Color0091FF = androidx.compose.ui.graphics.ColorKt.Color(0xFF0091FFL);
   private static final long ColorFF8D28 = androidx.compose.ui.graphics.ColorKt.Color(4294937896L);
   private static final long Color2DDA25 = androidx.compose.ui.graphics.ColorKt.Color(4281195045L);
   private static final long Color305288 = androidx.compose.ui.graphics.ColorKt.Color(4281356936L);

   /**
    * Each getter returns a field fixed at class load, so every call gives the same packed value.
    * Callers may compare two results with ==.
    */
   public static final long getBlack() {
      return Black;
   }

   public static final long getThemeRed() {
      return ThemeRed;
   }

   public static final long getGreen() {
      return Green;
   }

   public static final long getBlue() {
      return Blue;
   }

   public static final long getColor81FF98() {
      return Color81FF98;
   }

   public static final long getColorFFC700() {
      return ColorFFC700;
   }

   public static final long getColorFDC118() {
      return ColorFDC118;
   }

   public static final long getLightGrey() {
      return LightGrey;
   }

   public static final long getPurpleFF() {
      return PurpleFF;
   }

   public static final long getColor99c3f1() {
      return Color99c3f1;
   }

   public static final long getColor273141() {
      return Color273141;
   }

   public static final long getColor1C1D24() {
      return Color1C1D24;
   }

   public static final long getColor4D283F() {
      return Color4D283F;
   }

   public static final long getColor232D3E() {
      return Color232D3E;
   }

   public static final long getColor168212() {
      return Color168212;
   }

   public static final long getColor1CA317() {
      return Color1CA317;
   }

   public static final long getColor11620E() {
      return Color11620E;
   }

   public static final long getColor0E4E0B() {
      return Color0E4E0B;
   }

   public static final long getColorF1CF7A() {
      return ColorF1CF7A;
   }

   public static final long getColorFDF5DD() {
      return ColorFDF5DD;
   }

   public static final long getColor003A66() {
      return Color003A66;
   }

   public static final long getColor0E510B() {
      return Color0E510B;
   }

   public static final long getColor979797() {
      return Color979797;
   }

   public static final long getColor372B3E() {
      return Color372B3E;
   }

   public static final long getColor453557() {
      return Color453557;
   }

   public static final long getColor002E52() {
      return Color002E52;
   }

   public static final long getColor1D2431() {
      return Color1D2431;
   }

   public static final long getColor004E88() {
      return Color004E88;
   }

   public static final long getColor0061AA() {
      return Color0061AA;
   }

   public static final long getColor2F252B() {
      return Color2F252B;
   }

   public static final long getColor372A34() {
      return Color372A34;
   }

   public static final long getColor171B27() {
      return Color171B27;
   }

   public static final long getColor2B3646() {
      return Color2B3646;
   }

   public static final long getColor1E3355() {
      return Color1E3355;
   }

   public static final long getColor0091FF() {
      return Color0091FF;
   }

   public static final long getColorFF8D28() {
      return ColorFF8D28;
   }

   public static final long getColor2DDA25() {
      return Color2DDA25;
   }

   public static final long getColor305288() {
      return Color305288;
   }
}
