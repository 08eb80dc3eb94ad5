/*
 * View contract for server setup: app info, the server name, ports of server models, server
 * details and the saved result, an enabled flag, a server error string, and third-party useful
 * links in shown and updated forms.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;

import java.util.List;

/**
 * Server view interface.
 */
public interface ServerView extends BaseView {
    void showAppInfo(AppInfo appInfo);
    void showServerName(String serverName);
    
    void showServerPorts(List<ModelWithPort> modelWithPortList);
    void showServerDetails(Server server);
    void setServerEnabled(boolean required);
    void showServerSaved(Server server);
    /**
     * This is a second error path besides BaseView.showError, and implementers must handle both.
     */
    void showServerError(String errorMessage);
    
    // Third party useful links methods
    void showUsefulLinks(ThirdPartyUsefulLinks thirdPartyUsefulLinks);
    void showUsefulLinksUpdated(ThirdPartyUsefulLinks thirdPartyUsefulLinks);
}
