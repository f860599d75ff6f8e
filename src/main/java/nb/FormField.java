package nb;

import androidx.lifecycle.MutableLiveData;

/** One observable value of a form or screen. */
public class FormField extends MutableLiveData<Object> {
}
