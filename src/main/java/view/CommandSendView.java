package view;

/**
 * The command-sending view of the per-device map screen; the same contract as BaseMarkerView.
 */
public interface CommandSendView extends BaseMarkerView {
}
