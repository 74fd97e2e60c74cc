// Stand-in for ButterKnife's Unbinder: what a binding returns; unbind releases the bound views.
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> {
    };

    void unbind();
}
