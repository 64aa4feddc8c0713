// Stand-in for the ads SDK's ad request and its builder: ad services are not rebuilt here.
package b.b.b.a.a;

/**
 * An ad request; its parameters are in field a.
 */
public class d_2 {
    public final Params a;

    public d_2(Params params) {
        this.a = params;
    }

    public static class Params {
        /** Adds a test device: the stand-in serves no ad to any device. */
        public void a(String device) {
        }
    }

    public static class a_2 {
        public final Params a = new Params();

        /** Builds the request. */
        public d_2 a() {
            return new d_2(a);
        }
    }
}
