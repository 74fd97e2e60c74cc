// Stand-in for ButterKnife's shrunk DebouncingOnClickListener (butterknife.b.b): the one in
// butterknife.internal, with doClick under its shrunk name a.
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
