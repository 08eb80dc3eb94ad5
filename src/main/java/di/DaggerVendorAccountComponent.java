package di;

import app.di.VendorAccountComponent;

/**
 * app.di.VendorAccountComponent under the name the vendor account screen builds it by.
 */
public final class DaggerVendorAccountComponent {
    private DaggerVendorAccountComponent() {
    }

    public static VendorAccountComponent.Builder builder() {
        return VendorAccountComponent.builder();
    }
}
