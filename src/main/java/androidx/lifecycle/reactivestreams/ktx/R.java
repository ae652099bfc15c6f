package androidx.lifecycle.reactivestreams.ktx;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int view_tree_lifecycle_owner = 2131368173;

    private id() {
    }
  }
}
