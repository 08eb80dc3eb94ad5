/*
 * Manages report schedules. The schedule to act on is stored with setSchedulers and pushed to the
 * ScheduleRequest before each create, update or delete, while loading takes a group id and a
 * device id as arguments. Each request shows progress, runs on the io scheduler and reports on the
 * main thread through a callback that updates the view. Only the latest request is kept, and
 * cancelRequest disposes just that one.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;

import app.api.request.ScheduleRequest;

import app.presenter2.ApiCallback;

import io.reactivex.disposables.Disposable;
import java.util.List;

import view.ReportSchedulerView;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportSchedulersPresenter {

    private ScheduleRequest repository;
    private ReportSchedulerView view;
    private Disposable subscription;
    /**
     * Must be set before create, update or delete. The delete callback shows this field, not the
     * server reply, and reads it only when the reply arrives.
     */
    private ReportSchedulers schedulers;

    public ReportSchedulersPresenter(ScheduleRequest repository) {
        this.repository = repository;
    }

    /**
     * The Void response is ignored, and success is shown as a deleted-schedule update plus a
     * message.
     */
    private ApiCallback<Response<Void>> createDeleteObserver() {
        return new ApiCallback<Response<Void>>(view) {
            @Override
            public void onSuccessData(Response<Void> response) {
                view.showReportSchedulerDeleted(schedulers);
                view.showMessage("Success", "ReportSchedulers deleted successfully!");
            }
        };
    }

    /**
     * Routing uses the ids given to loadReportSchedulers, with 0 meaning no filter. Both 0 lists all,
     * both set shows the list view, and a group alone shows updates. A device id with group 0
     * matches no branch, and the view is not updated.
     */
    private ApiCallback<List<ReportSchedulers>> createListObserver(long groupId, long deviceId) {
        return new ApiCallback<List<ReportSchedulers>>(view) {
            @Override
            public void onSuccessData(List<ReportSchedulers> schedulers) {
                if (groupId==0&&deviceId==0) {
                    view.showReportSchedulers(schedulers);
                }else if (groupId!=0&&deviceId!=0){
                    view.showReportSchedulerList(schedulers);
                }else if (groupId!=0) {
                    view.showReportSchedulerUpdates(schedulers);
                }
            }
        };
    }

    /**
     * Create and update both show the ReportSchedulers returned by the server, not the stored
     * field.
     */
    private ApiCallback<ReportSchedulers> createCreateObserver() {
        return new ApiCallback<ReportSchedulers>(view) {
            @Override
            public void onSuccessData(ReportSchedulers schedulers) {
                view.showReportSchedulerCreated(schedulers);
                view.showMessage("Success", "ReportSchedulers created successfully!");
            }
        };
    }

    private ApiCallback<ReportSchedulers> createUpdateObserver() {
        return new ApiCallback<ReportSchedulers>(view) {
            @Override
            public void onSuccessData(ReportSchedulers schedulers) {
                view.showReportSchedulerSaved(schedulers);
                view.showMessage("Success", "ReportSchedulers updated successfully!");
            }
        };
    }

    /**
     * Must run before any request, because each one calls view.showProgress first.
     */
    public void attachView(ReportSchedulerView view) {
        this.view = view;
    }

    public void deleteReportScheduler() {
        repository.setSchedule(schedulers);
        view.showProgress();
        subscription = repository.deleteSchedule()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteObserver());
    }

    /**
     * The ids are sent to the repository and also captured by the callback, which uses them to
     * choose the view method.
     */
    public void loadReportSchedulers(long groupId, long deviceId) {
        view.showProgress();
        subscription = repository.loadSchedules(groupId, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createListObserver(groupId, deviceId));
    }

    /**
     * Disposes only the most recent request. The checks let it be called before any request or
     * more than once.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    public void createSchedulers() {
        repository.setSchedule(schedulers);
        view.showProgress();
        subscription = repository.createSchedule()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createCreateObserver());
    }

    /* Setters */
    public void setSchedulers(ReportSchedulers schedulers) {
        this.schedulers = schedulers;
    }

    public void updateSchedulers() {
        repository.setSchedule(schedulers);
        view.showProgress();
        subscription = repository.updateSchedule()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateObserver());
    }
}
