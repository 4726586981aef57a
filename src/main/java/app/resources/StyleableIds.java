/*
 * Declares groups of integer values, one public array per group, and int constants that each give
 * a position inside one of those arrays. A constant's prefix names its array, so layoutAttrsIndex9
 * indexes layoutAttrs. Each constant's value equals the number at the end of its name, and each is
 * below the length of its array. Nothing is computed: the class is final and holds only static
 * fields, and code uses an array together with its position constants. Within every array the
 * values run in ascending order, so inserting a value shifts every later position and the
 * constants that point past it.
 */
package app.resources;

/**
 * Styleable attribute arrays, and the position of each attribute within its array.
 */
public final class StyleableIds {
  /**
   * Worked example: layoutAttrsIndex9 is 9, and layoutAttrs[9] is 2130968672. Each index constant
   * is a static final int set from a literal, so Java treats it as a compile-time constant and
   * copies its value into the classes that use it. A renumbered constant therefore only takes
   * effect in code that is compiled again.
   */
  public static final int layoutAttrsIndex9 = 9;
  public static final int buttonAttrsIndex0 = 0;
  public static final int imageAttrsIndex4 = 4;
  /**
   * bottomSheetAttrs has 10 entries, and constants 0 through 9 cover every position with no gaps.
   */
  public static final int bottomSheetAttrsIndex2 = 2;
  /**
   * themeAttrs has 65 entries. Constants exist for positions 0 to 54 and 57 to 64, so positions 55
   * and 56 have no name here.
   */
  public static final int themeAttrsIndex18 = 18;
  public static final int layoutAttrsIndex10 = 10;
  public static final int buttonAttrsIndex1 = 1;
  /**
   * sliderAttrs has 10 entries, but no constant names position 0 or position 5, so the slider
   * constants start at 1 and skip from 4 to 6.
   */
  public static final int sliderAttrsIndex1 = 1;
  public static final int imageAttrsIndex5 = 5;
  public static final int bottomSheetAttrsIndex3 = 3;
  public static final int themeAttrsIndex19 = 19;
  public static final int layoutAttrsIndex11 = 11;
  public static final int buttonAttrsIndex2 = 2;
  public static final int sliderAttrsIndex2 = 2;
  public static final int imageAttrsIndex6 = 6;
  public static final int bottomSheetAttrsIndex4 = 4;
  public static final int themeAttrsIndex20 = 20;
  public static final int layoutAttrsIndex12 = 12;
  public static final int buttonAttrsIndex3 = 3;
  public static final int sliderAttrsIndex3 = 3;
  public static final int imageAttrsIndex7 = 7;
  public static final int bottomSheetAttrsIndex5 = 5;
  public static final int themeAttrsIndex21 = 21;
  public static final int layoutAttrsIndex13 = 13;
  public static final int buttonAttrsIndex4 = 4;
  public static final int sliderAttrsIndex4 = 4;
  public static final int imageAttrsIndex8 = 8;
  public static final int bottomSheetAttrsIndex6 = 6;
  public static final int themeAttrsIndex22 = 22;
  public static final int layoutAttrsIndex14 = 14;
  public static final int buttonAttrsIndex5 = 5;
  /**
   * The jump from sliderAttrsIndex4 to sliderAttrsIndex6 is in the values themselves. Position 5
   * of sliderAttrs holds 2130969460 and has no constant.
   */
  public static final int sliderAttrsIndex6 = 6;
  public static final int imageAttrsIndex9 = 9;
  public static final int bottomSheetAttrsIndex7 = 7;
  public static final int themeAttrsIndex23 = 23;
  public static final int layoutAttrsIndex15 = 15;
  public static final int buttonAttrsIndex6 = 6;
  public static final int sliderAttrsIndex7 = 7;
  public static final int imageAttrsIndex10 = 10;
  public static final int bottomSheetAttrsIndex8 = 8;
  public static final int themeAttrsIndex24 = 24;
  public static final int layoutAttrsIndex16 = 16;
  public static final int sliderAttrsIndex8 = 8;
  public static final int imageAttrsIndex11 = 11;
  public static final int bottomSheetAttrsIndex9 = 9;
  public static final int themeAttrsIndex25 = 25;
  public static final int layoutAttrsIndex17 = 17;
  /**
   * checkAttrs has two entries, and both are named by checkAttrsIndex0 and checkAttrsIndex1.
   */
  public static final int checkAttrsIndex0 = 0;
  public static final int sliderAttrsIndex9 = 9;
  public static final int imageAttrsIndex12 = 12;
  public static final int themeAttrsIndex26 = 26;
  public static final int checkAttrsIndex1 = 1;
  public static final int imageAttrsIndex13 = 13;
  public static final int searchAttrsIndex0 = 0;
  public static final int themeAttrsIndex27 = 27;
  /**
   * toolbarAttrs is the second largest array, with 42 entries. Its constants cover 0 to 37 and 39
   * to 41, and position 38 has none.
   */
  public static final int toolbarAttrsIndex0 = 0;
  public static final int fontAttrsIndex0 = 0;
  public static final int searchAttrsIndex1 = 1;
  public static final int themeAttrsIndex28 = 28;
  public static final int toolbarAttrsIndex1 = 1;
  public static final int dialogAttrsIndex0 = 0;
  public static final int fontAttrsIndex1 = 1;
  /**
   * swipeAttrs has 34 entries. Its constants cover 0 to 26 and 29 to 33, so positions 27 and 28
   * have no name.
   */
  public static final int swipeAttrsIndex0 = 0;
  public static final int searchAttrsIndex2 = 2;
  public static final int themeAttrsIndex29 = 29;
  public static final int toolbarAttrsIndex2 = 2;
  public static final int dialogAttrsIndex1 = 1;
  public static final int fontAttrsIndex2 = 2;
  public static final int swipeAttrsIndex1 = 1;
  public static final int searchAttrsIndex3 = 3;
  public static final int themeAttrsIndex30 = 30;
  public static final int toolbarAttrsIndex3 = 3;
  public static final int dialogAttrsIndex2 = 2;
  public static final int fontAttrsIndex3 = 3;
  public static final int swipeAttrsIndex2 = 2;
  public static final int searchAttrsIndex4 = 4;
  public static final int themeAttrsIndex31 = 31;
  public static final int toolbarAttrsIndex4 = 4;
  public static final int fontAttrsIndex4 = 4;
  public static final int swipeAttrsIndex3 = 3;
  public static final int searchAttrsIndex5 = 5;
  public static final int themeAttrsIndex32 = 32;
  public static final int toolbarAttrsIndex5 = 5;
  public static final int listAttrsIndex0 = 0;
  public static final int fontAttrsIndex5 = 5;
  public static final int swipeAttrsIndex4 = 4;
  public static final int searchAttrsIndex6 = 6;
  public static final int themeAttrsIndex33 = 33;
  public static final int toolbarAttrsIndex6 = 6;
  public static final int listAttrsIndex1 = 1;
  public static final int fontAttrsIndex6 = 6;
  public static final int swipeAttrsIndex5 = 5;
  public static final int searchAttrsIndex7 = 7;
  public static final int themeAttrsIndex34 = 34;
  public static final int toolbarAttrsIndex7 = 7;
  public static final int fontAttrsIndex7 = 7;
  public static final int swipeAttrsIndex6 = 6;
  public static final int themeAttrsIndex35 = 35;
  public static final int toolbarAttrsIndex8 = 8;
  /**
   * spinnerAttrs holds one value, the same value found at listAttrs[0]. Even so,
   * spinnerAttrsIndex0 is only meant for spinnerAttrs.
   */
  public static final int spinnerAttrsIndex0 = 0;
  public static final int fontAttrsIndex8 = 8;
  public static final int swipeAttrsIndex7 = 7;
  /**
   * drawerAttrs has 16 entries. Constants name positions 0 to 10, 12 and 14, which leaves 11, 13
   * and 15 unnamed.
   */
  public static final int drawerAttrsIndex0 = 0;
  public static final int themeAttrsIndex36 = 36;
  public static final int toolbarAttrsIndex9 = 9;
  public static final int fontAttrsIndex9 = 9;
  public static final int swipeAttrsIndex8 = 8;
  public static final int drawerAttrsIndex1 = 1;
  public static final int themeAttrsIndex37 = 37;
  public static final int toolbarAttrsIndex10 = 10;
  public static final int textAttrsIndex0 = 0;
  public static final int swipeAttrsIndex9 = 9;
  public static final int drawerAttrsIndex2 = 2;
  public static final int themeAttrsIndex38 = 38;
  public static final int toolbarAttrsIndex11 = 11;
  public static final int textAttrsIndex1 = 1;
  /**
   * switchAttrs and chipAttrs hold the same two values in the same order, so the switch and chip
   * constants are equal position for position. Each is still tied by name to its own array.
   */
  public static final int switchAttrsIndex0 = 0;
  public static final int swipeAttrsIndex10 = 10;
  public static final int drawerAttrsIndex3 = 3;
  public static final int themeAttrsIndex39 = 39;
  public static final int toolbarAttrsIndex12 = 12;
  public static final int switchAttrsIndex1 = 1;
  public static final int swipeAttrsIndex11 = 11;
  public static final int drawerAttrsIndex4 = 4;
  public static final int themeAttrsIndex40 = 40;
  public static final int toolbarAttrsIndex13 = 13;
  public static final int tabAttrsIndex0 = 0;
  public static final int swipeAttrsIndex12 = 12;
  public static final int drawerAttrsIndex5 = 5;
  public static final int themeAttrsIndex41 = 41;
  public static final int toolbarAttrsIndex14 = 14;
  public static final int tabAttrsIndex1 = 1;
  public static final int chipAttrsIndex0 = 0;
  public static final int swipeAttrsIndex13 = 13;
  public static final int drawerAttrsIndex6 = 6;
  public static final int themeAttrsIndex42 = 42;
  public static final int toolbarAttrsIndex15 = 15;
  public static final int tabAttrsIndex2 = 2;
  public static final int chipAttrsIndex1 = 1;
  public static final int swipeAttrsIndex14 = 14;
  public static final int drawerAttrsIndex7 = 7;
  public static final int themeAttrsIndex43 = 43;
  public static final int toolbarAttrsIndex16 = 16;
  public static final int swipeAttrsIndex15 = 15;
  public static final int drawerAttrsIndex8 = 8;
  public static final int themeAttrsIndex44 = 44;
  public static final int commonAttrsIndex0 = 0;
  public static final int toolbarAttrsIndex17 = 17;
  public static final int panelAttrsIndex0 = 0;
  public static final int cardAttrsIndex0 = 0;
  public static final int swipeAttrsIndex16 = 16;
  public static final int drawerAttrsIndex9 = 9;
  public static final int themeAttrsIndex45 = 45;
  public static final int commonAttrsIndex1 = 1;
  public static final int toolbarAttrsIndex18 = 18;
  public static final int cardAttrsIndex1 = 1;
  public static final int swipeAttrsIndex17 = 17;
  public static final int drawerAttrsIndex10 = 10;
  public static final int themeAttrsIndex46 = 46;
  public static final int commonAttrsIndex2 = 2;
  public static final int toolbarAttrsIndex19 = 19;
  /**
   * colorAttrs has 21 entries. Its constants cover 0 to 16, 19 and 20, so positions 17 and 18 are
   * unnamed.
   */
  public static final int colorAttrsIndex0 = 0;
  public static final int swipeAttrsIndex18 = 18;
  public static final int drawerAttrsIndex12 = 12;
  public static final int themeAttrsIndex47 = 47;
  public static final int commonAttrsIndex3 = 3;
  public static final int toolbarAttrsIndex20 = 20;
  public static final int colorAttrsIndex1 = 1;
  public static final int menuAttrsIndex0 = 0;
  public static final int swipeAttrsIndex19 = 19;
  public static final int drawerAttrsIndex14 = 14;
  public static final int themeAttrsIndex48 = 48;
  public static final int commonAttrsIndex4 = 4;
  public static final int toolbarAttrsIndex21 = 21;
  public static final int colorAttrsIndex2 = 2;
  public static final int menuAttrsIndex1 = 1;
  public static final int swipeAttrsIndex20 = 20;
  public static final int themeAttrsIndex49 = 49;
  public static final int commonAttrsIndex5 = 5;
  public static final int toolbarAttrsIndex22 = 22;
  public static final int colorAttrsIndex3 = 3;
  public static final int menuAttrsIndex2 = 2;
  public static final int swipeAttrsIndex21 = 21;
  public static final int stateAttrsIndex0 = 0;
  public static final int themeAttrsIndex50 = 50;
  public static final int commonAttrsIndex6 = 6;
  public static final int toolbarAttrsIndex23 = 23;
  public static final int colorAttrsIndex4 = 4;
  public static final int swipeAttrsIndex22 = 22;
  public static final int themeAttrsIndex51 = 51;
  public static final int commonAttrsIndex7 = 7;
  public static final int toolbarAttrsIndex24 = 24;
  public static final int colorAttrsIndex5 = 5;
  public static final int navAttrsIndex0 = 0;
  public static final int swipeAttrsIndex23 = 23;
  /**
   * themeAttrsIndex0 sits far from themeAttrsIndex1 in the list, as many constants do. The order
   * in which these literal-valued fields are declared has no effect on their values, so regrouping
   * them is harmless.
   */
  public static final int themeAttrsIndex0 = 0;
  public static final int themeAttrsIndex52 = 52;
  public static final int toolbarAttrsIndex25 = 25;
  public static final int colorAttrsIndex6 = 6;
  public static final int navAttrsIndex1 = 1;
  public static final int swipeAttrsIndex24 = 24;
  public static final int themeAttrsIndex1 = 1;
  public static final int themeAttrsIndex53 = 53;
  public static final int iconAttrsIndex0 = 0;
  public static final int toolbarAttrsIndex26 = 26;
  public static final int colorAttrsIndex7 = 7;
  public static final int navAttrsIndex2 = 2;
  public static final int swipeAttrsIndex25 = 25;
  public static final int themeAttrsIndex2 = 2;
  public static final int themeAttrsIndex54 = 54;
  public static final int iconAttrsIndex1 = 1;
  public static final int toolbarAttrsIndex27 = 27;
  public static final int colorAttrsIndex8 = 8;
  public static final int swipeAttrsIndex26 = 26;
  public static final int themeAttrsIndex3 = 3;
  /**
   * The jump from themeAttrsIndex54 to themeAttrsIndex57 matches themeAttrs. Positions 55 and 56
   * of that array hold 2130969552 and 2130969555, and neither has a constant.
   */
  public static final int themeAttrsIndex57 = 57;
  public static final int iconAttrsIndex2 = 2;
  public static final int toolbarAttrsIndex28 = 28;
  public static final int colorAttrsIndex9 = 9;
  public static final int progressAttrsIndex0 = 0;
  /**
   * The jump from swipeAttrsIndex26 to swipeAttrsIndex29 leaves positions 27 and 28 of swipeAttrs
   * unnamed. Those positions hold 2130969552 and 2130969555.
   */
  public static final int swipeAttrsIndex29 = 29;
  public static final int themeAttrsIndex4 = 4;
  public static final int themeAttrsIndex58 = 58;
  public static final int toolbarAttrsIndex29 = 29;
  public static final int colorAttrsIndex10 = 10;
  public static final int progressAttrsIndex1 = 1;
  public static final int swipeAttrsIndex30 = 30;
  public static final int themeAttrsIndex5 = 5;
  public static final int themeAttrsIndex59 = 59;
  public static final int pathAttrsIndex0 = 0;
  public static final int toolbarAttrsIndex30 = 30;
  public static final int colorAttrsIndex11 = 11;
  public static final int progressAttrsIndex2 = 2;
  public static final int swipeAttrsIndex31 = 31;
  public static final int themeAttrsIndex6 = 6;
  public static final int themeAttrsIndex60 = 60;
  public static final int pathAttrsIndex1 = 1;
  public static final int toolbarAttrsIndex31 = 31;
  public static final int colorAttrsIndex12 = 12;
  public static final int swipeAttrsIndex32 = 32;
  public static final int themeAttrsIndex7 = 7;
  public static final int themeAttrsIndex61 = 61;
  public static final int toolbarAttrsIndex32 = 32;
  public static final int colorAttrsIndex13 = 13;
  public static final int scrollAttrsIndex0 = 0;
  public static final int swipeAttrsIndex33 = 33;
  public static final int themeAttrsIndex8 = 8;
  public static final int themeAttrsIndex62 = 62;
  /**
   * layoutAttrs has 19 entries, but layout constants stop at 17. Position 18, which holds
   * 2130969555, has no constant.
   */
  public static final int layoutAttrsIndex0 = 0;
  public static final int toolbarAttrsIndex33 = 33;
  public static final int colorAttrsIndex14 = 14;
  public static final int scrollAttrsIndex1 = 1;
  public static final int themeAttrsIndex9 = 9;
  public static final int themeAttrsIndex63 = 63;
  public static final int layoutAttrsIndex1 = 1;
  public static final int toolbarAttrsIndex34 = 34;
  public static final int colorAttrsIndex15 = 15;
  public static final int scrollAttrsIndex2 = 2;
  public static final int badgeAttrsIndex0 = 0;
  public static final int themeAttrsIndex10 = 10;
  public static final int themeAttrsIndex64 = 64;
  public static final int layoutAttrsIndex2 = 2;
  public static final int toolbarAttrsIndex35 = 35;
  public static final int colorAttrsIndex16 = 16;
  public static final int scrollAttrsIndex3 = 3;
  public static final int themeAttrsIndex11 = 11;
  public static final int layoutAttrsIndex3 = 3;
  public static final int toolbarAttrsIndex36 = 36;
  /**
   * colorAttrsIndex19 follows colorAttrsIndex16 directly. The skipped positions 17 and 18 of
   * colorAttrs hold 2130969552 and 2130969555.
   */
  public static final int colorAttrsIndex19 = 19;
  public static final int scrollAttrsIndex4 = 4;
  public static final int rippleAttrsIndex0 = 0;
  public static final int themeAttrsIndex12 = 12;
  public static final int windowAttrsIndex0 = 0;
  public static final int layoutAttrsIndex4 = 4;
  public static final int toolbarAttrsIndex37 = 37;
  public static final int colorAttrsIndex20 = 20;
  public static final int themeAttrsIndex13 = 13;
  public static final int windowAttrsIndex1 = 1;
  public static final int layoutAttrsIndex5 = 5;
  /**
   * toolbarAttrsIndex39 follows toolbarAttrsIndex37 directly. Position 38 of toolbarAttrs holds
   * 2130969555 and has no constant.
   */
  public static final int toolbarAttrsIndex39 = 39;
  public static final int imageAttrsIndex0 = 0;
  public static final int tooltipAttrsIndex0 = 0;
  public static final int themeAttrsIndex14 = 14;
  public static final int windowAttrsIndex2 = 2;
  public static final int layoutAttrsIndex6 = 6;
  public static final int toolbarAttrsIndex40 = 40;
  public static final int seekBarAttrsIndex0 = 0;
  public static final int imageAttrsIndex1 = 1;
  public static final int themeAttrsIndex15 = 15;
  public static final int layoutAttrsIndex7 = 7;
  public static final int toolbarAttrsIndex41 = 41;
  public static final int seekBarAttrsIndex1 = 1;
  public static final int imageAttrsIndex2 = 2;
  public static final int bottomSheetAttrsIndex0 = 0;
  public static final int themeAttrsIndex16 = 16;
  public static final int layoutAttrsIndex8 = 8;
  public static final int seekBarAttrsIndex2 = 2;
  public static final int imageAttrsIndex3 = 3;
  public static final int bottomSheetAttrsIndex1 = 1;
  public static final int themeAttrsIndex17 = 17;

  /**
   * Eight entries in ascending order, all named by commonAttrsIndex0 through commonAttrsIndex7. To
   * add a value, keep the ascending order and move up every commonAttrs constant at or after the
   * insertion point.
   */
  public static final int[] commonAttrs = new int[]{16842964, 16843919, 16844096, 2130968992, 2130969015, 2130969293, 2130969294, 2130969600};

  /**
   * Three entries, named by iconAttrsIndex0 to iconAttrsIndex2.
   */
  public static final int[] iconAttrs = new int[]{2130969289, 2130969290, 2130969291};

  /**
   * Two entries, named by pathAttrsIndex0 and pathAttrsIndex1.
   */
  public static final int[] pathAttrs = new int[]{16843072, 2130969187};

  /**
   * A value can sit at different positions in different arrays. 16843039 is layoutAttrs[0],
   * toolbarAttrs[4], swipeAttrs[3], searchAttrs[0] and themeAttrs[2]. A position constant is
   * therefore only valid for the array its prefix names.
   */
  public static final int[] layoutAttrs = new int[]{16843039, 16843040, 16843840, 2130968652, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969092, 2130969473, 2130969475, 2130969476, 2130969479, 2130969552, 2130969555};

  /**
   * The 42 values stay in ascending order across both numeric ranges, so the smaller values fill
   * positions 0 to 6. For example, toolbarAttrsIndex7 selects 2130968781.
   */
  public static final int[] toolbarAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130969006, 2130969103, 2130969116, 2130969120, 2130969533, 2130969552, 2130969555, 2130969562, 2130969700, 2130969715};

  /**
   * Seven entries, named by buttonAttrsIndex0 through buttonAttrsIndex6. 2130969549 and 2130969569
   * also appear in seekBarAttrs, at positions 1 and 2 there.
   */
  public static final int[] buttonAttrs = new int[]{2130968780, 2130968799, 2130968800, 2130968801, 2130969549, 2130969568, 2130969569};

  public static final int[] checkAttrs = new int[]{2130968818, 2130968821};

  /**
   * dialogAttrs[1] holds 2130969345, which is also the single entry of badgeAttrs.
   */
  public static final int[] dialogAttrs = new int[]{2130968819, 2130969345, 2130969550};

  /**
   * Both values are named by listAttrsIndex0 and listAttrsIndex1, and the first is repeated as the
   * only entry of spinnerAttrs.
   */
  public static final int[] listAttrs = new int[]{2130968664, 2130968665};

  public static final int[] spinnerAttrs = new int[]{2130968664};

  public static final int[] textAttrs = new int[]{2130969204, 2130969297};

  /**
   * Three entries in ascending order, named by tabAttrsIndex0 to tabAttrsIndex2.
   */
  public static final int[] tabAttrs = new int[]{16843017, 16843264, 2130969089};

  /**
   * A one-entry array whose only position is panelAttrsIndex0.
   */
  public static final int[] panelAttrs = new int[]{16843296};

  /**
   * Of the 21 entries, positions 17 and 18 hold the pair 2130969552 and 2130969555 and have no
   * constant. The same pair is left unnamed in toolbarAttrs, swipeAttrs and themeAttrs.
   */
  public static final int[] colorAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653, 2130968914, 2130968992, 2130969115, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969533, 2130969552, 2130969555, 2130969602, 2130969603};

  /**
   * Three entries, named by seekBarAttrsIndex0 through seekBarAttrsIndex2.
   */
  public static final int[] seekBarAttrs = new int[]{2130968779, 2130969549, 2130969569};

  /**
   * Ten entries. Position 0 holds 16843277 and position 5 holds 2130969460, and neither has a
   * slider constant.
   */
  public static final int[] sliderAttrs = new int[]{16843277, 2130968947, 2130968948, 2130968949, 2130968950, 2130969460, 2130969519, 2130969815, 2130969816, 2130969817};

  /**
   * fontAttrs has ten entries, all named. Its first four values equal colorAttrs[1] to
   * colorAttrs[4], and 2130969210 also appears in imageAttrs and swipeAttrs.
   */
  public static final int[] fontAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969185, 2130969197, 2130969198, 2130969205, 2130969206, 2130969210};

  public static final int[] switchAttrs = new int[]{2130968709, 2130969787};

  /**
   * Same contents as switchAttrs, so switchAttrs[1] and chipAttrs[1] both give 2130969787.
   */
  public static final int[] chipAttrs = new int[]{2130968709, 2130969787};

  /**
   * Holds only the pair 2130969552 and 2130969555, and here both positions are named.
   */
  public static final int[] cardAttrs = new int[]{2130969552, 2130969555};

  /**
   * menuAttrs and navAttrs share their last two values and differ only at position 0.
   */
  public static final int[] menuAttrs = new int[]{16843958, 16844159, 2130969296};

  public static final int[] navAttrs = new int[]{16842804, 16844159, 2130969296};

  /**
   * Three entries, named by progressAttrsIndex0 through progressAttrsIndex2.
   */
  public static final int[] progressAttrs = new int[]{2130969454, 2130969611, 2130969741};

  /**
   * Five entries in ascending order, all named by scrollAttrsIndex0 through scrollAttrsIndex4.
   */
  public static final int[] scrollAttrs = new int[]{16843093, 16843097, 16843173, 2130969316, 2130969552};

  /**
   * Fourteen entries, all named by imageAttrsIndex0 through imageAttrsIndex13. Worked example:
   * imageAttrsIndex13 selects 2130969396, the last value.
   */
  public static final int[] imageAttrs = new int[]{2130968652, 2130968992, 2130969183, 2130969184, 2130969189, 2130969190, 2130969194, 2130969195, 2130969196, 2130969208, 2130969209, 2130969210, 2130969218, 2130969396};

  /**
   * The largest array after themeAttrs, with 34 values. Positions 0 to 26 and 29 to 33 have
   * constants, and the same value can also appear in other arrays at another position.
   */
  public static final int[] swipeAttrs = new int[]{16842931, 16842964, 16842973, 16843039, 2130968681, 2130968964, 2130968965, 2130968983, 2130968992, 2130969096, 2130969184, 2130969186, 2130969188, 2130969189, 2130969190, 2130969191, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969207, 2130969210, 2130969211, 2130969396, 2130969552, 2130969555, 2130969605, 2130969606, 2130969607, 2130969608, 2130969762};

  /**
   * Single entry, equal to dialogAttrs[1].
   */
  public static final int[] badgeAttrs = new int[]{2130969345};

  /**
   * One entry, read through rippleAttrsIndex0.
   */
  public static final int[] rippleAttrs = new int[]{2130969141};

  /**
   * One entry, read through tooltipAttrsIndex0.
   */
  public static final int[] tooltipAttrs = new int[]{2130968671};

  /**
   * Ten entries, named by bottomSheetAttrsIndex0 through bottomSheetAttrsIndex9.
   */
  public static final int[] bottomSheetAttrs = new int[]{2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919};

  /**
   * Eight entries, all named. The value at searchAttrsIndex0 is the same as layoutAttrs[0].
   */
  public static final int[] searchAttrs = new int[]{16843039, 2130968612, 2130968628, 2130968649, 2130968652, 2130968653, 2130968992, 2130969355};

  /**
   * Unnamed positions here are 11 (16844165), 13 (2130969086) and 15 (2130969710). Every other
   * position from 0 to 14 has a drawer constant.
   */
  public static final int[] drawerAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969077, 2130969086, 2130969655, 2130969710};

  /**
   * One entry, read through stateAttrsIndex0.
   */
  public static final int[] stateAttrs = new int[]{2130969705};

  /**
   * The largest array, with 65 values in ascending order. Positions 55 and 56 hold 2130969552 and
   * 2130969555 without constants. Every other position up to 64 is named, so adding a value before
   * position 55 shifts both named and unnamed positions.
   */
  public static final int[] themeAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969016, 2130969098, 2130969099, 2130969100, 2130969101, 2130969106, 2130969107, 2130969108, 2130969109, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969496, 2130969497, 2130969498, 2130969505, 2130969506, 2130969507, 2130969552, 2130969555, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969615, 2130969616, 2130969617};

  /**
   * Three entries. The first value, 16842804, is also position 0 of toolbarAttrs and navAttrs.
   */
  public static final int[] windowAttrs = new int[]{16842804, 2130969004, 2130969005};
}
