/*
 * Holds per-field filters for querying app users, each field null until a request parameter or a
 * caller sets it. Every filter field has three access paths: a getter that may return null, a
 * setter, and an accessor without prefix that creates an empty filter on first call so conditions
 * can be chained onto it. The copy constructor, equals, hashCode and toString each walk the same
 * fourteen fields, so a new field has to be added to all four to keep copies, comparisons and log
 * output complete.
 */
package com.norsalor.liquidation.upl.service.criteria;

import com.norsalor.liquidation.upl.domain.enumeration.Role;

import java.io.Serializable;
import java.util.Objects;

import tech.jhipster.service.Criteria;
import tech.jhipster.service.filter.BooleanFilter;
import tech.jhipster.service.filter.Filter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Criteria class for filtering app users. It receives all the possible
 * filtering options from the Http GET request parameters.
 * <p>
 * As Spring is unable to properly convert the types,
 * unless specific {@link Filter} class are used, we need to use
 * fix type specific filters.
 */
public class AppUserCriteria implements Serializable, Criteria {

	/**
	 * Class for filtering Role
	 */
	public static class RoleFilter extends Filter<Role> {

		/**
		 * No-argument constructor gives a filter with no conditions set.
		 */
		public RoleFilter() {
		}

		/**
		 * Delegates to the Filter copy constructor, which carries over the conditions of the given
		 * filter.
		 */
		public RoleFilter(RoleFilter filter) {
			super(filter);
		}

		/**
		 * Overriding copy with a RoleFilter return type lets the criteria copy constructor assign
		 * role.copy() straight to its RoleFilter field without a cast.
		 */
		@Override
		public RoleFilter copy() {
			return new RoleFilter(this);
		}

	}

	private static final long serialVersionUID = 1L;

	private LongFilter id;

	private StringFilter email;

	private StringFilter name;

	private LongFilter ugdn;

	/**
	 * Two string filters share one declaration; each still has its own getter, lazy accessor and
	 * setter below.
	 */
	private StringFilter territorycode, territoryName;

	private StringFilter costCentreCode, costCentreName;

	private StringFilter tmECN;

	private StringFilter sbuCode, sbuName;

	/**
	 * Uses the nested RoleFilter so conditions hold Role enum values rather than strings.
	 */
	private RoleFilter role;

	private BooleanFilter status;

	/**
	 * A plain flag rather than a filter, so it has a getter and setter but no lazy accessor; null
	 * means it was never set.
	 */
	private Boolean distinct;

	public AppUserCriteria() {

	}

	/**
	 * Each filter is copied through its own copy(), so changing a condition on the new criteria
	 * leaves the source untouched, and a null field stays null rather than becoming an empty
	 * filter. The Boolean flag is immutable, so sharing its reference is enough.
	 */
	public AppUserCriteria(AppUserCriteria other) {
		this.id = other.id == null ? null : other.id.copy();
		this.email = other.email == null ? null : other.email.copy();
		this.name = other.name == null ? null : other.name.copy();
		this.ugdn = other.ugdn == null ? null : other.ugdn.copy();
		this.territorycode = other.territorycode == null ? null : other.territorycode.copy();
		this.territoryName = other.territoryName == null ? null : other.territoryName.copy();
		this.costCentreCode = other.costCentreCode == null ? null : other.costCentreCode.copy();
		this.costCentreName = other.costCentreName == null ? null : other.costCentreName.copy();
		this.tmECN = other.tmECN == null ? null : other.tmECN.copy();
		this.sbuCode = other.sbuCode == null ? null : other.sbuCode.copy();
		this.sbuName = other.sbuName == null ? null : other.sbuName.copy();
		this.role = other.role == null ? null : other.role.copy();
		this.status = other.status == null ? null : other.status.copy();

		this.distinct = other.distinct;

	}

	/**
	 * Returns an independent copy built by the copy constructor above.
	 */
	@Override
	public AppUserCriteria copy() {
		return new AppUserCriteria(this);
	}

	public LongFilter getId() {
		return id;
	}

	/**
	 * Creates the filter on first call and stores it, so repeated calls return the same instance
	 * and conditions set through it land on this criteria; getId, by contrast, returns null while
	 * nothing is set. Every filter field below repeats this pattern.
	 */
	public LongFilter id() {
		if (id == null) {
			id = new LongFilter();
		}

		return id;
	}

	public void setId(LongFilter id) {
		this.id = id;
	}

	public StringFilter getEmail() {
		return email;
	}

	public StringFilter email() {
		if (email == null) {
			email = new StringFilter();
		}

		return email;
	}

	public void setEmail(StringFilter email) {
		this.email = email;
	}

	public StringFilter getName() {
		return name;
	}

	public StringFilter name() {
		if (name == null) {
			name = new StringFilter();
		}

		return name;

	}

	public void setName(StringFilter name) {
		this.name = name;
	}

	public LongFilter getUgdn() {
		return ugdn;
	}

	public LongFilter ugdn() {
		if (ugdn == null) {
			ugdn = new LongFilter();
		}

		return ugdn;

	}

	public void setUgdn(LongFilter ugdn) {
		this.ugdn = ugdn;
	}

	public StringFilter getTerritorycode() {
		return territorycode;
	}

	public StringFilter territorycode() {
		if (territorycode == null) {
			territorycode = new StringFilter();
		}

		return territorycode;

	}

	public void setTerritorycode(StringFilter territorycode) {
		this.territorycode = territorycode;
	}

	public StringFilter getTerritoryName() {
		return territoryName;
	}

	public StringFilter territoryName() {
		if (territoryName == null) {
			territoryName = new StringFilter();
		}
		return territoryName;
	}

	public void setTerritoryName(StringFilter territoryName) {
		this.territoryName = territoryName;
	}

	public StringFilter getCostCentreCode() {
		return costCentreCode;
	}

	public StringFilter costCentreCode() {
		if (costCentreCode == null) {
			costCentreCode = new StringFilter();
		}
		return costCentreCode;

	}

	public void setCostCentreCode(StringFilter costCentreCode) {
		this.costCentreCode = costCentreCode;
	}

	public StringFilter getCostCentreName() {
		return costCentreName;
	}

	public StringFilter costCentreName() {
		if (costCentreName == null) {
			costCentreName = new StringFilter();
		}
		return costCentreName;
	}

	public void setCostCentreName(StringFilter costCentreName) {
		this.costCentreName = costCentreName;
	}

	public StringFilter getTmECN() {
		return tmECN;
	}

	public StringFilter tmECN() {
		if (tmECN == null) {
			tmECN = new StringFilter();
		}
		return tmECN;

	}

	public void setTmECN(StringFilter tmECN) {
		this.tmECN = tmECN;
	}

	public StringFilter getSbuCode() {
		return sbuCode;
	}

	public StringFilter sbuCode() {
		if (sbuCode == null) {
			sbuCode = new StringFilter();
		}
		return sbuCode;
	}

	public void setSbuCode(StringFilter sbuCode) {
		this.sbuCode = sbuCode;
	}

	public StringFilter getSbuName() {
		return sbuName;
	}

	public StringFilter sbuName() {
		if (sbuName == null) {
			sbuName = new StringFilter();
		}
		return sbuName;
	}

	public void setSbuName(StringFilter sbuName) {
		this.sbuName = sbuName;
	}

	public RoleFilter getRole() {
		return role;
	}

	/**
	 * Creates the nested RoleFilter type, which keeps later copies Role-typed.
	 */
	public RoleFilter role() {
		if (role == null) {
			role = new RoleFilter();
		}
		return role;

	}

	public void setRole(RoleFilter role) {
		this.role = role;
	}

	public BooleanFilter getStatus() {
		return status;
	}

	public BooleanFilter status() {
		if (status == null) {
			status = new BooleanFilter();
		}
		return status;

	}

	public void setStatus(BooleanFilter status) {
		this.status = status;
	}

	public Boolean getDistinct() {
		return distinct;
	}

	public void setDistinct(Boolean distinct) {
		this.distinct = distinct;
	}

	/**
	 * Equal only when the runtime classes match and every one of the fourteen fields matches under
	 * Objects.equals, where two nulls count as equal. A field left null therefore does not equal
	 * one whose lazy accessor has created an empty filter, even though neither holds a condition.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final AppUserCriteria that = (AppUserCriteria) o;
		return Objects.equals(id, that.id) && Objects.equals(email, that.email) && Objects.equals(name, that.name)
				&& Objects.equals(ugdn, that.ugdn) && Objects.equals(territorycode, that.territorycode)
				&& Objects.equals(territoryName, that.territoryName)
				&& Objects.equals(costCentreCode, that.costCentreCode)
				&& Objects.equals(costCentreName, that.costCentreName) && Objects.equals(tmECN, that.tmECN)
				&& Objects.equals(sbuCode, that.sbuCode) && Objects.equals(sbuName, that.sbuName)
				&& Objects.equals(role, that.role) && Objects.equals(status, that.status)
				&& Objects.equals(distinct, that.distinct);
	}

	/**
	 * Hashes exactly the fields equals compares, so equal criteria always hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id, email, name, ugdn, territorycode, territoryName, costCentreCode, costCentreName, tmECN,
				sbuCode, sbuName, role, status, distinct);
	}

	/**
	 * Skips null fields: a criteria with nothing set prints AppUserCriteria{}, and each set field
	 * adds its name, its value and a trailing comma and space, so with only email set the text
	 * ends in ", }".
	 */
	@Override
	public String toString() {
		return "AppUserCriteria{" + (id != null ? "id=" + id + ", " : "") + (email != null ? "email=" + email + ", " : "")
				+ (name != null ? "name=" + name + ", " : "") + (ugdn != null ? "ugdn=" + ugdn + ", " : "")
				+ (territorycode != null ? "territorycode=" + territorycode + ", " : "")
				+ (territoryName != null ? "territoryName=" + territoryName + ", " : "")
				+ (costCentreCode != null ? "costCentreCode=" + costCentreCode + ", " : "")
				+ (costCentreName != null ? "costCentreName=" + costCentreName + ", " : "")
				+ (tmECN != null ? "tmECN=" + tmECN + ", " : "") + (sbuCode != null ? "sbuCode=" + sbuCode + ", " : "")
				+ (sbuName != null ? "sbuName=" + sbuName + ", " : "") + (role != null ? "role=" + role + ", " : "")
				+ (status != null ? "status=" + status + ", " : "") + (distinct != null ? "distinct=" + distinct + ", " : "") + "}";
	}

}
