/*
 * Sends report schedule changes to TrackingApi. Create, update and delete act on the schedule
 * stored by setSchedule, while listing takes user and device ids directly.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import io.reactivex.Observable;
import retrofit2.Response;

import java.util.List;

public class ScheduleRequest {

    private TrackingApi api;
    private ReportSchedulers schedule;

    public ScheduleRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<Void>> deleteSchedule() {
        // Calls getId on the stored schedule, so setSchedule must come first or this throws
        // NullPointerException.
        return api.deleteReportSchedulerById(schedule.getId());
    }

    public Observable<List<ReportSchedulers>> loadSchedules(long userId, long deviceId) {
        return api.getReportSchedulers(userId, deviceId);
    }

    public Observable<ReportSchedulers> createSchedule() {
        return api.createReportSchedulers(schedule);
    }

    public Observable<ReportSchedulers> updateSchedule() {
        return api.saveReportSchedulers(schedule);
    }

    public void setSchedule(ReportSchedulers schedule) {
        this.schedule = schedule;
    }
}
