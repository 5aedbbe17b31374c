// Stand-in for the ad SDK's ad request (shrunk name a1.f_2). It serves no ads.
package a1;

/**
 * An ad request. The stand-in's requests carry no targeting.
 */
public class f_2 {

    f_2() {
    }

    /**
     * Builder of a request; c() builds it.
     */
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
