// Stand-in for the load-more listener type of the pull-to-refresh library (XSwipeRefreshLayout; not served).
package oooo0000.OOOO0O0.o00o0o00.ooO00;

public interface o00o0oOO {
}
