/*
 * Keeps an activity's view binding and shows its root. getBinding returns null until setBinding
 * has run.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** An activity shown through a view binding: setting the binding shows its root. */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    private B binding;

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
        // Each call replaces the whole content view with the new binding's root.
        setContentView(binding.getRoot());
    }
}
