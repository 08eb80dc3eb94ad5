package app.presenter;

import app.api.request.AttributeListRequest;

/**
 * The attribute presenter that RepositoryModule builds. It adds nothing: the behaviour is in
 * AttributePresenter, and being the last subclass it fits every name the presenter is injected under.
 */
public class AttributeListPresenter extends AlertPresenter {

    public AttributeListPresenter(AttributeListRequest repository) {
        super(repository);
    }
}
