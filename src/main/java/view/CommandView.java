/*
 * View contract for command data; the same List<Command> type feeds the listing, history, sent set
 * and results, so the method called tells the view which one it got.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Command;

import java.util.List;

/**
 * Command view interface.
 */
public interface CommandView extends BaseView {
    void showCommands(List<Command> commands);
    void showCommandHistory(List<Command> commandList);
    void showSentCommands(List<Command> commandList);
    void showCommandResults(List<Command> commandList);
}
