// Stand-in for ButterKnife's Unbinder: what a binding returns; releasing is optional.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
