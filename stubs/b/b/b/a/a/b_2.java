// Stand-in for the ads SDK's ad listener: ad services are not rebuilt here.
package b.b.b.a.a;

/**
 * Told by h_2 when its interstitial closes.
 */
public class b_2 {
    /** The ad closed. */
    public void a() {
    }
}
