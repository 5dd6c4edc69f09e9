// Stand-in for the support library's Fragment, which arouter-api 1.5.2 tests route targets against (no class here extends it).
package android.support.v4.app;

public class Fragment {
}
