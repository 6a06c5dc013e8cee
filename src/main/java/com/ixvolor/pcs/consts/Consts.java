/*
 * Holds the app's shared values in one place: keys for bundles, intents, jobs and sync timestamps,
 * along with numeric codes, limits and fixed messages. Final fields set from literals are
 * compile-time constants, so code that reads them gets a copy of the value, and changing one means
 * recompiling those readers. Non-final statics such as isSignIn, selectedActivityId, IS_ZOOM_IN,
 * EMPTY and the assignee bundle key list are process-wide state. Any caller can reassign them, and
 * there is no synchronization or volatile.
 */
package com.ixvolor.pcs.consts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so the class carries no per-instance state.
 */
public class Consts {
    /**
     * Kept as a String, so it matches by equals on its text and not by numeric value.
     */
    public final static String CLIENT_ID = "3";
    /**
     * Seekbar interval value users will be able to choose
     */
    public final static Integer DEFAULT_SEEKBAR_INTERVAL = 15;
    public final static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /**
     * User-facing message strings are hard-coded here in English and not taken from resources.
     */
    public final static String GENERIC_ERROR = "General error, please try again later";
    public final static String SERVER_ERROR = "Fail to connect to server";
    /**
     * Page counting starts at zero, so with QUERY_PER_PAGE at 30 the third page is index 2.
     */
    public final static int FIRST_PAGE = 0;
    public final static int QUERY_PER_PAGE = 30;
    /**
     * Declared as a long literal so it can be passed where a long duration is expected without a
     * cast.
     */
    public final static long SEARCH_DEBOUNCE = 500L;
    /**
     * These two values are the first and last codes of the HTTP 4xx client-error class, for
     * example 404 lies between them.
     */
    public final static int CLIENT_ERROR_START = 400;
    public final static int CLIENT_ERROR_END = 499;
    /**
     * Together with the minimum below, this bounds custom numeric input to the span 0.0 through
     * 999999.0.
     */
    public final static double CUSTOM_INPUT_FIELD_MAX = 999999.0;
    public final static double CUSTOM_INPUT_FIELD_MIN = 0.0;
    public final static String EXTRA_OCR = "ocr_result";
    /**
     * Empty string
     */
    public static String EMPTY = "";
    /**
     * The text and image values are distinct, so one string comparison is enough to tell the
     * comment kinds apart.
     */
    public final static String COMMENT_TEXT_TYPE = "text";
    public final static String COMMENT_IMAGE_TYPE = "image";
    /**
     * The int literal 0 widens to 0.0, and 0.0 == -0.0 is true under Java double comparison.
     */
    public final static double EMPTY_DOUBLE_VALUE = 0;
    // worker tags
    public final static String TAG_PCS_ACTIVITY_WORKER = "pcs_activity_worker";
    /**
     * Side values
     */
    public static String RIGHT_SIDE = "right";
    /**
     * Like RIGHT_SIDE, this is a non-final String, so compare it with equals, and note that it can
     * be reassigned at run time.
     */
    public static String LEFT_SIDE = "left";
    /**
     * Checked
     */
    public final static int CHECKED = 1;
    /**
     * Recorded
     */
    public final static int RECORDED = 2;
    /**
     * Witnessed
     */
    public final static int WITNESSED = 3;
    /**
     * Stroke key values
     */
    public static String STROKE_VALUE = "strokeValues";
    /**
     * These keys use camelCase values, unlike the snake_case keys further down, and the exact text
     * must match on both the writing and the reading side of a bundle.
     */
    public static String ARG_SUPPLIER = "supplier";
    public static String ARG_MANPOWER = "manpower";
    public static String ARG_MATERIAL = "material";
    public static String ARG_COMPANY_ID = "companyId";
    public static String ARG_COMPANIES_ID = "companiesId";
    public static String ARG_COMPANY_NAME = "companyName";
    public static String ARG_COMPANIES_NAME = "companiesName";
    public static String ARG_FOR_ACTIVITY_CREATION = "forActivityCreation";
    public static String ARG_FOR_WCS_CREATION = "forWcsCreation";
    public static String ARG_NEW_RING_NUMBER = "newRingNumber";
    public static String ARG_HAS_REPORT_SIGNED = "hasReportSigned";
    public static String ARG_COMMENT = "comment";
    public static String ARG_LATITUDE = "latitude";
    public static String ARG_LONGITUDE = "longitude";
    /**
     * -1 serves as the marker for no unit, and the same value marks no assignee.
     */
    public final static int INVALID_UNIT_ID = -1;
    public final static int INVALID_ASSIGNEE_ID = -1;
    /**
     * Whether the user is signed in
     */
    public static boolean isSignIn = false;
    /**
     * Currently selected activity id
     */
    public static Integer selectedActivityId;
    /**
     * "UTC" is accepted by both ZoneId.of and TimeZone.getTimeZone. The field is not final, so
     * callers could replace it.
     */
    public static String DEFAULT_TIMEZONE = "UTC";
    /**
     * A single shared ArrayList that starts empty. Additions from any caller persist for the life
     * of the process, and ArrayList is not thread-safe.
     */
    public static List<String> ARG_ASSIGNEE_BUNDLE_KEYS = new ArrayList<>();
    /**
     * seqeuence 000 value
     */
    public static String NULL_SEQUENCE_DATE = "2000-01-01";
    /**
     * Empty sequence date string as returned by the API
     */
    public static String NULL_SEQUENCE_DATE_FROM_API = "0000-00-00";
    // job keys
    public final static String JOB_REPORT = "job_put_assignee";
    /**
     * Each job key must stay distinct from the others so that jobs under different keys do not
     * collide.
     */
    public final static String JOB_CLEAR_ASSIGNEE = "job_clear_assignee";
    public final static String JOB_REPORT_DATE = "report_update_shift";
    public final static String JOB_RECORD_COMMENT_COMMENT = "record_comment";
    /**
     * Mutable global flag; its value is whatever the last writer set, false until then.
     */
    public static boolean IS_ZOOM_IN = false;
    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. The reference to a field declared later is legal here because
     * it is qualified with the class name, and that field is a constant.
     */
    public static final List<String> DEFAULT_ASSIGNEE_TYPES = Arrays.asList(
            Consts.ARG_PARENT_TYPE_PCS
    );
    /**
     * Last fetch worker time KEYS
     */
    public static String LAST_SYNC_GENERAL_SETTING = "general_setting_fetched_utc_unix_timestamp";
    /**
     * Each key ends in _fetched_utc_unix_timestamp, and every key here must be unique so that one
     * data set's last-fetch time does not overwrite another's.
     */
    public static String LAST_SYNC_STAFFS = "staffs_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_RING_SEQUENCE = "ring_sequence_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_RINGBUILD_RESULTS = "ringbuild_results_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_STEPSLIPS_RESULT = "stepslips_result_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_SEGMENT_PIECES = "segment_pieces_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_INSPECTION_REPORT = "inspection_report_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_TRACEABILITY_REPORT = "traceability_report_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_DAMAGE_LIST = "damage_list_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_RING_DESIGN_GEOLOGY = "ring_design_geology_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_RING_ACTUAL_GEOLOGY = "ring_actual_geology_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_BACKFILL_GROUT_RESULTS = "backfill_grout_results_fetched_utc_unix_timestamp";
    public static String LAST_SYNC_SLURRY_RESULTS = "slurry_results_fetched_utc_unix_timestamp";

    // Start of Extras
    public final static String DIAMETER = "diameter_";
    /**
     * Like DIAMETER, these end in an underscore, so appending a suffix such as 3 yields
     * measurement_3.
     */
    public final static String MEASUREMENT = "measurement_";
    public final static String PLANE = "plane_";
    public final static String NET_TIME = "net_time";
    public final static String LEAVE_TIME = "leave_time";
    public final static String SAVE_SEGMENT = "save_segment";
    public final static String RING_BUILD = "ring_build";
    public final static String NEGATIVE_SYMBOL = "-";
    /**
     * A plain int, so any count compared against it is limited to int range.
     */
    public final static int DEFAULT_LIMIT = 500;
    public final static String USER_INFO = "user_info";
    // language codes
    public final static int ENGLISH = 1;
    /**
     * Language codes 1 to 3 reuse the values of CHECKED, RECORDED and WITNESSED, and 1 equals
     * REQUEST_CODE_SIGNATURE. As bare ints, the compiler does not stop one being passed where
     * another is meant.
     */
    public final static int CHINESE = 2;
    public final static int JAPANESE = 3;
    public final static int REQUEST_CODE_SIGNATURE = 1;
    public final static String INVALID_NUMBER = "invalid_number";
    // end of Extras

    // start of extras for bundle or intent
    public static final String ARG_PERSONAL_ID = "personal_id";
    public static final String ARG_KEY_POSITION = "key_position";
    public static final String ARG_PLAN_VIEW = "plan_view";
    public static final String ARG_TBM_UNIT = "tbm_unit";
    public static final String ARG_NAME = "name";
    public static final String ARG_WORK_BREAKDOWN_ITEM = "work_breakdown_item";
    public static final String ARG_RING_BUILD_TYPE = "type";
    public static final String ARG_RING_BUILD_JACK_ANGLES = "jack_angles";
    public static final String ARG_RING_BUILD_JACK_VALUES = "jack_values";
    public static final String ARG_RING_BUILD_GAP_ANGLES = "gap_angles";
    public static final String ARG_RING_BUILD_GAP_VALUES = "gap_values";
    public static final String ARG_RING_BUILD_ROLLING = "rolling";
    public static final String ARG_DATE = "date";
    public static final String ARG_SHIFT_INFO = "shift_info";
    public static final String ARG_REPORT_DATE = "report_date";
    public static final String ARG_WEATHER_INFO_LIST = "weather_info_list";
    public static final String ARG_REPORT_ID = "report_id";
    public static final String ARG_SCANNED_CODE = "scanned_code";
    public static final String ARG_GROUP = "group";
    public static final String ARG_TIME_SPAN = "time_span";
    public static final String ARG_ACTIVITY = "activity";
    public static final String ARG_ARE_ACTIVITIES_CONFIRMED = "are_activities_confirmed";
    public static final String ARG_UNIT = "unit";
    public static final String ARG_SHIFT_INDEX = "shift_index";
    public static final String ARG_LANGUAGE = "language";
    public static final String ARG_REPORT = "report";
    public static final String ARG_SHIFT_DAY = "shift_day";
    public static final String ARG_REPORT_SHIFT = "report_shift";
    public static final String ARG_REVIEWER_BUNDLE = "reviewer_bundle";
    public static final String ARG_CHECKER_BUNDLE = "checker_bundle";
    public static final String ARG_APPROVER_BUNDLE = "approver_bundle";
    public static final String ARG_POST = "post";
    public static final String ARG_POSTS = "posts";
    public static final String ARG_STAFF_ID = "staff_id";
    public static final String ARG_ASSIGNEE = "assignee";
    public static final String ARG_ASSIGNEE_ID = "assignee_id";
    public static final String ARG_BITMAP = "bitmap";
    public static final String ARG_PAIRING_CODE = "pairing_code";
    public static final String ARG_ASSIGNEE_DISPLAY_NAME = "assignee_display_name";
    public static final String ARG_STAFF_NAME = "staff_name";
    /**
     * Same text as ARG_RING_BUILD_TYPE, so putting both into one bundle or intent makes the second
     * write replace the first.
     */
    public static final String ARG_TYPE = "type";
    /**
     * Same value as ARG_NAME, so both refer to one bundle entry.
     */
    public static final String ARG_ACTIVITY_NAME = "name";
    public static final String ARG_TITLE = "title";
    public static final String ARG_RESOURCE_TYPE = "resource_type";
    public static final String ARG_SIGN_TYPE = "signature_type";
    public static final String ARG_SIGN_TYPE_BGQ = "signature_type_bgq";
    public static final String ARG_SIGN_TYPE_REPORT = "signature_type_report";
    public static final String ARG_SIGN_TYPE_ISSUE = "signature_type_issue";
    public static final String ARG_SIGN_TYPE_DAMAGE = "signature_type_damage";
    public static final String ARG_SIGNED_AT = "signed_at";
    public static final String ARG_JOB_ID = "job_id";
    public static final String ARG_ISSUE = "issue";
    public static final String ARG_EVIDENT = "evident";
    public static final String ARG_ENABLE_ADD_NEW = "enable_add_new";
    public static final String ARG_ACTIVITY_LIST = "activity_list";
    public static final String ARG_FINISH_TIME = "finish_time";
    public static final String ARG_START_TIME = "start_time";
    public static final String ARG_PDF_URL = "pdf_url";
    public static final String ARG_SEQUENCE = "sequence";
    public static final String ARG_SEQUENCES = "sequences";
    public static final String ARG_SEQUENCE_ID = "sequence_id";
    public static final String ARG_SEQUENCE_FINISHED_AT = "sequence_finished_at";
    public static final String ARG_SEQUENCE_STARTED_AT = "sequence_started_at";
    public static final String ARG_SEQUENCE_NUMBER = "sequence_number";
    public static final String ARG_TAB_POSITION = "tab_position";
    public static final String ARG_ORDER = "order";
    public static final String ARG_IMAGE_URL = "image_url";
    public static final String ARG_ALLOW_CLEAR_SIGN = "allow_clear_signature";
    public static final String ARG_SIGNATURE_UPLOAD_FAILED = "signature_upload_failed";
    /**
     * Keys are case-sensitive, so "Status" and "status" are different entries.
     */
    public static final String ARG_STATUS = "Status";
    /**
     * The parent type and parent id keys are a pair, one naming the kind of parent and the other
     * its id.
     */
    public static final String ARG_PARENT_TYPE = "issue_comment_attachment_parent_type";
    public static final String ARG_PARENT_ID = "issue_comment_attachment_parent_id";
    public static final String ARG_PARENT_TYPE_PCS = "shift_wbs";
    public static final String ARG_PARENT_TYPE_ISSUES = "issues";
    public static final String ARG_PARENT_TYPE_CHECK_ITEMS = "segment_piece_checkitems";
    public static final String ARG_PARENT_TYPE_DAMAGES = "segment_piece_damages";
    public static final String ARG_PARENT_TYPE_DCS = "reports";
    public static final String ARG_PARENT_TYPE_RINGS = "rings";
    public static final String ARG_PARENT_TYPE_ACTIVITY = "activities";
    public static final String ARG_PARENT_TYPE_BGQ = "backfill_grout_results";
    public static final String ARG_PARENT_TYPE_SLQ = "slurry_quality_results";
    public static final String ARG_PARENT_TYPE_ACTIVITY_TIME_SPAN = "activity_time_spans";
    public static final String ARG_RING = "ring";
    public static final String ARG_RING_NUMBER = "ring_number";
    public static final String ARG_RING_ID = "ring_id";
    public static final String ARG_SEGMENT_ID = "segment_id";
    public static final String ARG_REPORT_TYPE_DAMAGE = "segment_piece_damage";
    public static final String ARG_REPORT_TYPE_INSPECTION = "segment_inspection";
    /**
     * Same value as ARG_PARENT_TYPE_PCS, so a string comparison cannot tell a report type from a
     * parent type for this case.
     */
    public static final String ARG_REPORT_TYPE_PCS = "shift_wbs";
    public static final String ARG_REPORT_TYPE_BGQ = "backfill_grout_material_quality";
    public static final String ARG_REPORT_TYPE_SLQ = "slurry_quality";
    public static final String ARG_REPORT_TYPE_SAQ = "ring_building_inspection";
    public static final String ARG_REPORT_TYPE_RBS = "ring_building_protocol";
    /**
     * The five WBS category values are all distinct strings, so any one of them maps to a single
     * category.
     */
    public static final String ARG_WBS_CATEGORY_HOLIDAY = "holiday";
    public static final String ARG_WBS_CATEGORY_PRODUCTION = "production";
    public static final String ARG_WBS_CATEGORY_OTHER_ACTIVITY = "other_activity";
    public static final String ARG_WBS_CATEGORY_DOWNTIME_PLANNED = "downtime_planned";
    public static final String ARG_WBS_CATEGORY_DOWNTIME_UNPLANNED = "downtime_unplanned";
    public static final String ARG_UNIT_ID = "unit_id";

    /**
     * Like POSTED_TIME, these values are camelCase, unlike the snake_case bundle keys above.
     */
    public static final String POSTED_DAY = "postedAtDay";
    public static final String POSTED_TIME = "postedAtTime";
    // end of extras for bundle or intent


    /*
     * LAST WORKER PERIODIC SYNC INTERVAL
     */
    public static int WORKER_PERIODIC_SYNC_INTERVAL = 16;
    /**
     * Unlike the periodic sync interval above, which is a non-final static and can be reassigned
     * at run time, this value is fixed when the code is compiled.
     */
    public final static int SUMMARY_DURATION = 7;
}
