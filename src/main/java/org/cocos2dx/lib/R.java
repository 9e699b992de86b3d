package org.cocos2dx.lib;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int done;
    public static final int go;
    public static final int next;
    public static final int search;
    public static final int send;

    // Assigned in a static block so the values are not inlined as compile-time constants.
    static {
      done = 2131427336;
      go = 2131427343;
      next = 2131427344;
      search = 2131427352;
      send = 2131427353;
    }
  }
}
