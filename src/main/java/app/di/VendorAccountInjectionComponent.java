package app.di;

/**
 * VendorAccountComponent2 under the name VendorAccountComponent implements.
 */
public interface VendorAccountInjectionComponent extends VendorAccountComponent2 {
}
