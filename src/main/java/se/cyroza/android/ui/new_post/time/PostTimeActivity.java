/*
 * Lets the user choose when a post is published: either "now" or a specific date and time, picked
 * with a date dialog followed by a time dialog. The caller passes the current choice as the long
 * extra "time" in epoch milliseconds, where -1 means none, and onCreate seeds the shared
 * dateAndTime calendar from it. Both picker callbacks write into that calendar and then call
 * updateDateTime, which refreshes the label and stores RESULT_OK with the millis. Choosing now
 * resets the stored result to RESULT_CANCELED.
 */
package se.cyroza.android.ui.new_post.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Date;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.util.DateUtil;

public class PostTimeActivity extends LangMvpAppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.text_when_publish)
    TextView mTextWhenPublish;

    @BindView(R.id.timeLabel)
    TextView timeLabel;

    @BindView(R.id.anotherTimeLabel)
    TextView anotherTimeLabel;

    @BindView(R.id.now)
    TextView now;

    private boolean chooseNow = true;
    /**
     * Holds the selected moment; it starts as the current time, and the picker callbacks change it
     * one field at a time.
     */
    Calendar dateAndTime = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_time);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // -1 means no time has been chosen yet, so the calendar stays at the current moment and
        // the "now" option stays highlighted.
        long date = getIntent().getExtras().getLong("time");
        if (date != -1) {
            dateAndTime.setTime(new Date(date));
            // setNow stores RESULT_CANCELED, but updateDateTime below replaces it with RESULT_OK,
            // so the seeded time is what gets returned.
            setNow(false);
        }

        label.setText(getString(R.string.publication));
        // Shows the starting time and stores it as the result, so backing out right away still
        // returns RESULT_OK with that value.
        updateDateTime();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without touching the result, so whatever setResult stored last is delivered to
        // the caller.
        finish();
    }

    @OnClick(R.id.anotherTime)
    public void setEditPickers() {
        // Clears the stored result first; a new one is stored only once the date dialog completes,
        // and that dialog then opens the time dialog.
        setNow(false);
        setDate();
    }

    @OnClick(R.id.now)
    public void clickNow() {
        setNow(true);
    }

    private void setNow(boolean status) {
        anotherTimeLabel.setTextColor(getResources().getColor(status ? R.color.grey : R.color.black));
        now.setTextColor(getResources().getColor(status ? R.color.black : R.color.grey));
        this.chooseNow = status;

        // Any time stored earlier is discarded here, so the caller gets RESULT_CANCELED unless a
        // picker callback stores a new time afterwards.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateAndTime.set(Calendar.YEAR, year);
        // DatePicker months are zero-based, like Calendar.MONTH, so the value is passed through
        // unchanged (for example, March is 2).
        dateAndTime.set(Calendar.MONTH, month);
        dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateTime();

        // The date is already saved as the result before the time dialog opens, so cancelling that
        // dialog keeps the new date with the old hour and minute.
        setTime();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        dateAndTime.set(Calendar.MINUTE, minute);

        updateDateTime();
    }

    public void setDate() {
        new DatePickerDialog(this,
                this,
                dateAndTime.get(Calendar.YEAR),
                dateAndTime.get(Calendar.MONTH),
                dateAndTime.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    public void setTime() {
        // true asks for the 24-hour clock.
        new TimePickerDialog(this,
                this,
                dateAndTime.get(Calendar.HOUR_OF_DAY),
                dateAndTime.get(Calendar.MINUTE),
                true)
                .show();
    }


    private void updateDateTime() {
        timeLabel.setText(DateUtil.dateToDatepickerString(dateAndTime.getTime()));

        Intent intent = new Intent();
        // The result carries epoch milliseconds under "date", a different key from the "time"
        // extra read in onCreate.
        intent.putExtra("date", dateAndTime.getTime().getTime());
        setResult(RESULT_OK, intent);
    }
}
