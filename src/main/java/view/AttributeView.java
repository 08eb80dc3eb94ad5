/*
 * View contract for Attribute lists; four callbacks share List<Attribute>, so only the method
 * marks the list as shown, listed, saved or deleted.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Attribute;

import java.util.List;

/**
 * Attribute view interface for displaying attribute data.
 */
public interface AttributeView extends BaseView {
    void showAttributes(List<Attribute> attributes);
    void showAttributeList(List<Attribute> attributes);
    void showSavedAttributes(List<Attribute> attributes);
    void showDeletedAttributes(List<Attribute> attributes);
}
