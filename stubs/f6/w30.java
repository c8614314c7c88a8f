// Stand-in for an ad SDK listener without arguments.
package f6;

public interface w30 {
    void zza_2();
}
