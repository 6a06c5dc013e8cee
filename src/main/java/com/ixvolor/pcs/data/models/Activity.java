/*
 * Models one reported work activity of a unit on a given date and shift. It is stored as a Realm
 * object and passed between Android components as a Parcelable. Persisted fields hold progress,
 * confirmation, duration and child lists of time spans, manpower, equipment, materials and posts,
 * while @Ignore fields hold app-side state kept out of Realm. Parceling writes and reads the
 * fields in one fixed order, so both sides must change together. Helper methods derive display
 * strings and totals from the lists, and equality rests on id alone.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class Activity extends RealmObject implements Parcelable {
  /**
   * Primary key, so upserts match stored rows by this id. It is also the sole basis of equals and
   * hashCode.
   */
  @PrimaryKey
  private int id;

  private int unitId;

  /**
   * Holds company ids as text such as "[3, 7]"; getCompanyNamesByIds strips brackets and spaces
   * and splits on commas.
   */
  private String companyIds;

  private int workBreakdownItemId;

  private String date;

  private int shiftIndex;

  private double progressReported;

  private double progressConfirmed;

  private int isConfirmed;

  /**
   * Stored as received. getHour does not read this field and computes its own sum from timespans
   * instead.
   */
  private int totalDuration;

  private RealmList<TimeSpan> timespans;

  private RealmList<ActivityManpower> manpowers;

  private RealmList<ActivityEquipment> equipments;

  private RealmList<ActivityMaterial> materials;

  private RealmList<Post> posts;

  private int isDeleted;

  private String updatedAt;

  private int order;

  // for application use only
  @Ignore
  private WbsItem wbsItem;

  /**
   * Neither persisted nor parceled, so it is false again after a parcel round trip.
   */
  @Ignore
  private boolean isCheckBoxChecked;

  /**
   * Not persisted but parceled. Both company-name helpers read names from this list.
   */
  @Ignore
  private List<Company> companyList;

  /**
   * Held as 0 or 1 so it can cross the parcel as an int. getIsModified and setIsModified convert
   * it to and from a boolean.
   */
  @Ignore
  private int isModified;

  /**
   * Persisted and nullable. A null value survives parceling through the presence flag written
   * before it.
   */
  private Long offlineRecordedAt;

  /**
   * Field names used in Realm queries, which resolve fields by string. Each constant must match
   * the field it names.
   */
  public static final String ID = "id";
  public static final String UNIT_ID = "unitId";
  public static final String ORDER = "order";
  public static final String SHIFT_INDEX = "shiftIndex";
  public static final String IS_DELETED = "isDeleted";
  public static final String DATE = "date";
  public static final String OFFLINE_RECORDED_AT = "offlineRecordedAt";

  public static final Creator<Activity> CREATOR =
      new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel source) {
          // Rebuilds through the protected Parcel constructor, which reads in the order
          // writeToParcel writes.
          return new Activity(source);
        }

        @Override
        public Activity[] newArray(int size) {
          return new Activity[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the parcel layout, and the Parcel constructor reads the same fields in the
    // same order, including wbsItem between updatedAt and order. Any field added or moved must be
    // changed in both places.
    dest.writeInt(this.id);
    dest.writeInt(this.unitId);
    dest.writeString(this.companyIds);
    dest.writeInt(this.workBreakdownItemId);
    dest.writeString(this.date);
    dest.writeInt(this.shiftIndex);
    dest.writeDouble(this.progressReported);
    dest.writeDouble(this.progressConfirmed);
    dest.writeInt(this.isConfirmed);
    dest.writeInt(this.totalDuration);
    dest.writeTypedList(this.timespans);
    dest.writeTypedList(this.manpowers);
    dest.writeTypedList(this.equipments);
    dest.writeTypedList(this.materials);
    dest.writeTypedList(this.posts);
    dest.writeInt(this.isDeleted);
    dest.writeString(this.updatedAt);
    // wbsItem may be null; readParcelable turns the null marker written here back into null.
    dest.writeParcelable(this.wbsItem, flags);
    dest.writeInt(this.order);
    dest.writeTypedList(this.companyList);
    dest.writeInt(this.isModified);

    // A presence flag precedes the long, which is written only when present.
    dest.writeInt(offlineRecordedAt != null ? 1 : 0);
    if(offlineRecordedAt!=null){
      dest.writeLong(this.offlineRecordedAt);
    }
  }

  /**
   * Realm needs a public no-argument constructor to create managed instances.
   */
  public Activity() {}

  protected Activity(Parcel in) {
    this.id = in.readInt();
    this.unitId = in.readInt();
    this.companyIds = in.readString();
    this.workBreakdownItemId = in.readInt();
    this.date = in.readString();
    this.shiftIndex = in.readInt();
    this.progressReported = in.readDouble();
    this.progressConfirmed = in.readDouble();
    this.isConfirmed = in.readInt();
    this.totalDuration = in.readInt();
    // Lists are created before reading; a failed read is rethrown, as later fields could not be
    // read from the right position.
    try {
      this.timespans = new RealmList<TimeSpan>();
      in.readTypedList(this.timespans, TimeSpan.CREATOR);
      this.manpowers = new RealmList<ActivityManpower>();
      in.readTypedList(this.manpowers, ActivityManpower.CREATOR);
      this.equipments = new RealmList<ActivityEquipment>();
      in.readTypedList(this.equipments, ActivityEquipment.CREATOR);
      this.materials = new RealmList<ActivityMaterial>();
      in.readTypedList(this.materials, ActivityMaterial.CREATOR);
      this.posts = new RealmList<Post>();
      in.readTypedList(this.posts, Post.CREATOR);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
    this.isDeleted = in.readInt();
    this.updatedAt = in.readString();
    // WbsItem's class loader is passed so the reader can locate its CREATOR.
    this.wbsItem = in.readParcelable(WbsItem.class.getClassLoader());
    this.order = in.readInt();
    try {
      this.companyList = new ArrayList<>();
      in.readTypedList(this.companyList, Company.CREATOR);
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
    this.isModified = in.readInt();

    // The presence flag tells whether offlineRecordedAt was written.
    try {
      if (in.readInt() == 1) {
        this.offlineRecordedAt = in.readLong();
      }
    } catch (Exception ex) {
      // Unlike the list reads above, a failure here is only logged. offlineRecordedAt is left
      // null, which is safe to leave because it is the last field read.
      ex.printStackTrace();
    }
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getUnitId() {
    return unitId;
  }

  public void setUnitId(int unitId) {
    this.unitId = unitId;
  }

  public String getCompanyIds() {
    return companyIds;
  }

  public void setCompanyIds(String companyIds) {
    this.companyIds = companyIds;
  }

  public int getWorkBreakdownItemId() {
    return workBreakdownItemId;
  }

  public void setWorkBreakdownItemId(int workBreakdownItemId) {
    this.workBreakdownItemId = workBreakdownItemId;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public int getShiftIndex() {
    return shiftIndex;
  }

  public void setShiftIndex(int shiftIndex) {
    this.shiftIndex = shiftIndex;
  }

  public double getProgressReported() {
    return progressReported;
  }

  public void setProgressReported(double progressReported) {
    this.progressReported = progressReported;
  }

  public double getProgressConfirmed() {
    return progressConfirmed;
  }

  public void setProgressConfirmed(double progressConfirmed) {
    this.progressConfirmed = progressConfirmed;
  }

  public int getIsConfirmed() {
    return isConfirmed;
  }

  public void setIsConfirmed(int isConfirmed) {
    this.isConfirmed = isConfirmed;
  }

  public int getTotalDuration() {
    return totalDuration;
  }

  public void setTotalDuration(int totalDuration) {
    this.totalDuration = totalDuration;
  }

  public RealmList<TimeSpan> getTimespans() {
    return timespans;
  }

  public void setTimespans(RealmList<TimeSpan> timespans) {
    this.timespans = timespans;
  }

  public RealmList<ActivityManpower> getManpowers() {
    return manpowers;
  }

  public void setManpowers(RealmList<ActivityManpower> manpowers) {
    this.manpowers = manpowers;
  }

  public RealmList<ActivityEquipment> getEquipments() {
    return equipments;
  }

  public void setEquipments(RealmList<ActivityEquipment> equipments) {
    this.equipments = equipments;
  }

  public RealmList<ActivityMaterial> getMaterials() {
    return materials;
  }

  public void setMaterials(RealmList<ActivityMaterial> materials) {
    this.materials = materials;
  }

  public RealmList<Post> getPosts() {
    return posts;
  }

  public void setPosts(RealmList<Post> posts) {
    this.posts = posts;
  }

  public int getIsDeleted() {
    return isDeleted;
  }

  public void setIsDeleted(int isDeleted) {
    this.isDeleted = isDeleted;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public WbsItem getWbsItem() {
    return wbsItem;
  }

  public void setWbsItem(WbsItem wbsItem) {
    this.wbsItem = wbsItem;
  }

  public int getOrder() {
    return order;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public List<Company> getCompanyList() {
    return companyList;
  }

  public void setCompanyList(List<Company> companyList) {
    this.companyList = companyList;
  }

  public boolean isCheckBoxChecked() {
    return isCheckBoxChecked;
  }

  public void setCheckBoxChecked(boolean checked) {
    isCheckBoxChecked = checked;
  }

  public boolean getIsModified() {
    // Any stored value other than 1 reads as false.
    if (isModified == 1) {
      return true;
    } else {
      return false;
    }
  }

  public void setIsModified(boolean isModified) {
    if (isModified) {
      this.isModified = 1;
    } else {
      this.isModified = 0;
    }
  }

  /**
   * Shows the summed timespan durations, divided by 60 and truncated, as HH:mm, and gives "00:00"
   * when the list is null or empty. The count is parsed leniently with pattern "mm", so values
   * past 59 roll into hours: a total of 5430 gives 90, which parses to 01:30. Only hours and
   * minutes are printed, so a count of a day or more wraps, and 1500 becomes "01:00".
   */
  public String getHour() {
    if (getTimespans() == null || getTimespans().size() == 0) {
      return "00:00";
    }

    // For one span this gives the same result as the summing path below; only the logging of a
    // parse error differs.
    if (getTimespans().size() == 1) {
      SimpleDateFormat inputFormat = new SimpleDateFormat("mm", Locale.US);
      try {
        Date parsedTime =
            inputFormat.parse(
                String.valueOf(getTimespans().get(0).getDuration() / 60));
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.US);

        return outputFormat.format(parsedTime);
      } catch (ParseException ex) {
        Timber.e(ex.getMessage());
        return "00:00";
      }
    }

    // This local shadows the totalDuration field, which is left untouched.
    int totalDuration = 0;
    for (TimeSpan timeSpan : getTimespans()) {
      totalDuration += timeSpan.getDuration();
    }

    SimpleDateFormat inputFormat = new SimpleDateFormat("mm", Locale.US);
    try {
      Date parsedTime = inputFormat.parse(String.valueOf(totalDuration / 60));
      SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.US);

      return outputFormat.format(parsedTime);
    } catch (ParseException ex) {
      ex.printStackTrace();
      return "00:00";
    }
  }

  /**
   * Adds the working, standby and breakdown counts of every manpower row. For example, rows
   * (2,1,0) and (3,0,1) give 7, and a null or empty list gives 0.
   */
  public double getTotalManpower() {
    double totalManpower = 0;
    if (manpowers != null && manpowers.size() > 0) {
      for (ActivityManpower activityManpower : manpowers) {
        totalManpower =
            totalManpower
                + activityManpower.getWorkingCount()
                + activityManpower.getStandbyCount()
                + activityManpower.getBreakdownCount();
      }
    }

    return totalManpower;
  }

  public Long getOfflineRecordedAt() {
    return offlineRecordedAt;
  }

  public void setOfflineRecordedAt(Long offlineRecordedAt) {
    this.offlineRecordedAt = offlineRecordedAt;
  }

  /**
   * Joins names from companyList in list order with a bare comma, e.g. "A,B". Returns an empty
   * string when the list is null or empty.
   */
  public String getCompanyNames() {
    String companyNames = "";

    if (companyList != null && companyList.size() > 0) {
      for (Company company : companyList) {
        if (StringUtils.isEmpty(companyNames)) {
          companyNames = company.getName();
        } else {
          companyNames += "," + company.getName();
        }
      }
    }

    return companyNames;
  }

  /**
   * Picks from companyList the companies whose id appears in companyIds and joins their names with
   * ", ". Names follow companyList order, not id order. "[3, 7]" yields ids 3 and 7, and tokens
   * that fail to parse as an int are skipped. Returns "" when companyIds is null or nothing
   * matches.
   */
  public String getCompanyNamesByIds() {
    if(companyIds == null){
      return "";
    }
    List<Integer> listCompanyId = new ArrayList<>();
    // The stripped text is written back into companyIds, so the field loses its brackets after the
    // first call. Later calls still give the same result.
    companyIds = companyIds.replace("[", "");
    companyIds = companyIds.replace("]", "");
    String [] companyIdStrList = Arrays.asList(companyIds.split(",")).toArray(new String[0]);
    List<String> listCompanyIdStrInput = new ArrayList<>();
    for (String item : companyIdStrList) {
      listCompanyIdStrInput.add(item.replace(" ", ""));
    }
    if (companyIdStrList != null && companyIdStrList.length > 0) {
      for (String companyId : listCompanyIdStrInput) {
        try {
          listCompanyId.add(Integer.parseInt(companyId));
        } catch (Exception e) {}
      }
    }
    String companyNames = null;
    if (companyList != null && companyList.size() > 0) {
      for (Company company : companyList) {
        if (listCompanyId.contains(company.getId())) {
          if (companyNames == null ) {
            companyNames = company.getName();
          } else {
            companyNames += ", " + company.getName();
          }
        }
      }
    }
    return companyNames!=null?companyNames:"";
  }

  @Override
  public boolean equals(Object obj) {
    // Two activities are equal when they have the same runtime class and id, and all other fields
    // are ignored, so an edited copy equals its original. This agrees with hashCode, which returns
    // the id.
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    Activity item = (Activity) obj;
    if (this.getId() != item.getId()) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return getId();
  }
}
