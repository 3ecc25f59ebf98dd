package com.didi.common;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 2131099711;
    public static final int darker_gray_font = 2131100290;
    public static final int purple_200 = 2131101199;
    public static final int purple_500 = 2131101200;
    public static final int purple_700 = 2131101201;
    public static final int teal_200 = 2131101313;
    public static final int teal_700 = 2131101314;
    public static final int white = 2131101377;

    private color() {}
  }

  public static final class string {
    public static final int app_name = 2131820735;
    public static final int back = 2131820747;
    public static final int offline_name = 2131822840;
    public static final int offline_package = 2131822841;
    public static final int offline_size = 2131822842;
    public static final int one_hybrid_cancel = 2131822863;
    public static final int one_hybrid_continue = 2131822864;
    public static final int one_hybrid_network_risk = 2131822865;

    private string() {}
  }
}
