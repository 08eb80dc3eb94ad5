// Stand-in for butterknife.BindView as the first commit writes it on some fields: without the view id,
// which the real annotation requires. The field's hand-written *_ViewBinding class holds the id and fills it.
package binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a view field that the class's *_ViewBinding fills (see ButterKnife.bind). */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface BindView {
}
