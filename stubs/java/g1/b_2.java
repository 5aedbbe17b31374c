// Stand-in for the ad SDK's initialisation status (shrunk name g1.b_2). It serves no ads.
package g1;

/**
 * Status handed to the initialisation listener. The stand-in has no adapters to start, so it
 * only says so.
 */
public class b_2 {
    public final String description;

    public b_2(String description) {
        this.description = description;
    }
}
