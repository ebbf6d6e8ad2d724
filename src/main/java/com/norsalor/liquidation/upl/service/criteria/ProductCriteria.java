/*
 * Holds per-field filters for querying products, mixing Lombok-generated getters and setters on
 * most fields with hand-written ones for id, quantity, creationDate, distributorId and distinct.
 * Only the hand-written filter fields also get a lazy accessor that creates an empty filter on
 * first call; the Lombok-backed fields are reached through getters that return null while unset.
 * The copy constructor, equals and toString each cover all twenty-five fields, so a new field must
 * be added to each of them.
 */
package com.norsalor.liquidation.upl.service.criteria;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import tech.jhipster.service.Criteria;
import tech.jhipster.service.filter.DoubleFilter;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Criteria class for filtering products. It receives all the possible
 * filtering options from the Http GET request parameters.
 * <br>
 * As Spring is unable to properly convert the types, unless specific
 * filter classes are used, we need to use fix type specific filters.
 */
public class ProductCriteria implements Serializable, Criteria {

	private static final long serialVersionUID = 1L;

	private LongFilter id;

	/**
	 * Numeric filter, so its conditions and ranges take Double values.
	 */
	private DoubleFilter quantity;

	/**
	 * Conditions take Instant values, unlike printDate, dispatchDate and expDate below, which are
	 * string filters and so take String values.
	 */
	private InstantFilter creationDate;

	/**
	 * Lombok generates getBatch and setBatch for this field, as for each field annotated the same
	 * way below; with no lazy accessor, a caller must set a filter through the setter before
	 * adding conditions to it.
	 */
	@Getter
	@Setter
	private StringFilter batch;

	@Getter
	@Setter
	private StringFilter printDate;

	@Getter
	@Setter
	private StringFilter dispatchDate;

	@Getter
	@Setter
	private StringFilter packingProcessOrder;

	@Getter
	@Setter
	private StringFilter plantCode;

	@Getter
	@Setter
	private StringFilter skuCode;

	@Getter
	@Setter
	private StringFilter productCode;

	@Getter
	@Setter
	private StringFilter productDescription;

	@Getter
	@Setter
	private StringFilter mrpUnit;

	@Getter
	@Setter
	private StringFilter batchNo;

	@Getter
	@Setter
	private StringFilter expDate;

	@Getter
	@Setter
	private StringFilter productHeader;

	/**
	 * Though named as a count, this is a StringFilter, so its conditions take String values.
	 */
	@Getter
	@Setter
	private StringFilter barcodeCount;

	@Getter
	@Setter
	private StringFilter barcode;

	@Getter
	@Setter
	private StringFilter barcodeStatus;

	@Getter
	@Setter
	private StringFilter tableName;

	@Getter
	@Setter
	private StringFilter response;

	@Getter
	@Setter
	private StringFilter packType;

	/**
	 * Has hand-written accessors, including a lazy one, unlike the Lombok fields around it.
	 */
	private LongFilter distributorId;

	/**
	 * A plain flag, not a filter; null means it was never set.
	 */
	private Boolean distinct;

	@Getter
	@Setter
	private StringFilter rfidTag;

	/**
	 * Lombok-backed, so unlike distributorId it has no lazy accessor.
	 */
	@Getter
	@Setter
	private LongFilter rfidScanId;

	public ProductCriteria() {
	}

	/**
	 * Copies each of the twenty-four filters through its own copy(), so the new criteria can be
	 * changed without touching the source; the immutable Boolean flag is shared by reference. If
	 * other has only batch set, the result gets its own batch filter and every other field stays
	 * null.
	 */
	public ProductCriteria(ProductCriteria other) {
		this.id = other.id == null ? null : other.id.copy();
		this.batch = other.batch == null ? null : other.batch.copy();
		this.printDate = other.printDate == null ? null : other.printDate.copy();
		this.dispatchDate = other.dispatchDate == null ? null : other.dispatchDate.copy();
		this.packingProcessOrder = other.packingProcessOrder == null ? null : other.packingProcessOrder.copy();
		this.plantCode = other.plantCode == null ? null : other.plantCode.copy();
		this.skuCode = other.skuCode == null ? null : other.skuCode.copy();
		this.productCode = other.productCode == null ? null : other.productCode.copy();
		this.productDescription = other.productDescription == null ? null : other.productDescription.copy();
		this.mrpUnit = other.mrpUnit == null ? null : other.mrpUnit.copy();
		this.batchNo = other.batchNo == null ? null : other.batchNo.copy();
		this.expDate = other.expDate == null ? null : other.expDate.copy();
		this.productHeader = other.productHeader == null ? null : other.productHeader.copy();
		this.barcodeCount = other.barcodeCount == null ? null : other.barcodeCount.copy();
		this.barcode = other.barcode == null ? null : other.barcode.copy();
		this.rfidTag = other.rfidTag == null ? null : other.rfidTag.copy();
		this.barcodeStatus = other.barcodeStatus == null ? null : other.barcodeStatus.copy();
		this.tableName = other.tableName == null ? null : other.tableName.copy();
		this.response = other.response == null ? null : other.response.copy();
		this.packType = other.packType == null ? null : other.packType.copy();
		this.quantity = other.quantity == null ? null : other.quantity.copy();
		this.creationDate = other.creationDate == null ? null : other.creationDate.copy();
		this.distributorId = other.distributorId == null ? null : other.distributorId.copy();
		this.rfidScanId = other.rfidScanId == null ? null : other.rfidScanId.copy();
		this.distinct = other.distinct;
	}

	/**
	 * Returns an independent copy built by the copy constructor above.
	 */
	@Override
	public ProductCriteria copy() {
		return new ProductCriteria(this);
	}

	public LongFilter getId() {
		return id;
	}

	/**
	 * Creates the filter on first call and stores it, so conditions set on the returned instance
	 * reach this criteria; getId returns null until then. quantity, creationDate and distributorId
	 * follow the same pattern.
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

	public DoubleFilter getQuantity() {
		return quantity;
	}

	public DoubleFilter quantity() {
		if (quantity == null) {
			quantity = new DoubleFilter();
		}
		return quantity;
	}

	public void setQuantity(DoubleFilter quantity) {
		this.quantity = quantity;
	}

	public InstantFilter getCreationDate() {
		return creationDate;
	}

	public InstantFilter creationDate() {
		if (creationDate == null) {
			creationDate = new InstantFilter();
		}
		return creationDate;
	}

	public void setCreationDate(InstantFilter creationDate) {
		this.creationDate = creationDate;
	}

	public LongFilter getDistributorId() {
		return distributorId;
	}

	public LongFilter distributorId() {
		if (distributorId == null) {
			distributorId = new LongFilter();
		}
		return distributorId;
	}

	public void setDistributorId(LongFilter distributorId) {
		this.distributorId = distributorId;
	}

	/**
	 * Hand-written here, while the Lombok-annotated fields get theirs generated.
	 */
	public Boolean getDistinct() {
		return distinct;
	}

	public void setDistinct(Boolean distinct) {
		this.distinct = distinct;
	}

	/**
	 * Requires the exact same class. It compares rfidScanId, barcode and rfidTag, which hashCode
	 * leaves out; because the hash uses a subset of the compared fields, equal criteria still hash
	 * alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		final ProductCriteria that = (ProductCriteria) o;
		return Objects.equals(id, that.id) && Objects.equals(batch, that.batch)
				&& Objects.equals(printDate, that.printDate) && Objects.equals(dispatchDate, that.dispatchDate)
				&& Objects.equals(packingProcessOrder, that.packingProcessOrder)
				&& Objects.equals(plantCode, that.plantCode) && Objects.equals(skuCode, that.skuCode)
				&& Objects.equals(productCode, that.productCode)
				&& Objects.equals(productDescription, that.productDescription) && Objects.equals(mrpUnit, that.mrpUnit)
				&& Objects.equals(batchNo, that.batchNo) && Objects.equals(expDate, that.expDate)
				&& Objects.equals(barcode, that.barcode) && Objects.equals(rfidTag, that.rfidTag)
				&& Objects.equals(productHeader, that.productHeader)
				&& Objects.equals(barcodeCount, that.barcodeCount)
				&& Objects.equals(barcodeStatus, that.barcodeStatus) && Objects.equals(tableName, that.tableName)
				&& Objects.equals(response, that.response) && Objects.equals(packType, that.packType)
				&& Objects.equals(quantity, that.quantity) && Objects.equals(creationDate, that.creationDate)
				&& Objects.equals(distributorId, that.distributorId) && Objects.equals(rfidScanId, that.rfidScanId)
				&& Objects.equals(distinct, that.distinct);
	}

	/**
	 * Since three compared fields are left out, criteria differing only in barcode, rfidTag or
	 * rfidScanId share a hash and fall into the same bucket of a hash-based collection, where
	 * equals then tells them apart.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id, batch, printDate, dispatchDate, packingProcessOrder, plantCode, skuCode, productCode,
				productDescription, mrpUnit, batchNo, expDate, productHeader, barcodeCount, barcodeStatus, tableName,
				response, packType, quantity, creationDate, distributorId, distinct);
	}

	/**
	 * Unlike AppUserCriteria, prints every field including unset ones, so an empty criteria shows
	 * each field name followed by null.
	 */
	@Override
	public String toString() {
		return "ProductCriteria{" +
				"id=" + id +
				", quantity=" + quantity +
				", creationDate=" + creationDate +
				", batch=" + batch +
				", printDate=" + printDate +
				", dispatchDate=" + dispatchDate +
				", packingProcessOrder=" + packingProcessOrder +
				", plantCode=" + plantCode +
				", skuCode=" + skuCode +
				", productCode=" + productCode +
				", productDescription=" + productDescription +
				", mrpUnit=" + mrpUnit +
				", batchNo=" + batchNo +
				", expDate=" + expDate +
				", productHeader=" + productHeader +
				", barcodeCount=" + barcodeCount +
				", barcode=" + barcode +
				", rfidTag=" + rfidTag +
				", barcodeStatus=" + barcodeStatus +
				", tableName=" + tableName +
				", response=" + response +
				", packType=" + packType +
				", distributorId=" + distributorId +
				", rfidScanId=" + rfidScanId +
				", distinct=" + distinct +
				'}';
	}
}
