/*
 * Answers product and scan queries. It turns ProductCriteria into JPA specifications for list,
 * page and count lookups, and it builds distributor summaries from RFID scans. Every scan-based
 * method first calls getRfids, which picks completed scan ids in a date window. Several methods
 * then narrow those ids with getRfidIdsGrouped to the lowest scan id per distributor. The chosen
 * scans are loaded, and their products with barcode status "G" and a non-blank SKU are grouped by
 * SKU. Each group's row count is converted by getQuantityInMT and written into one representative
 * product before the products are sorted and mapped to DTOs.
 */
package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Distributor_;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.domain.Product_;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.RfidScan_;
import com.norsalor.liquidation.upl.domain.enumeration.ScanStatus;
import com.norsalor.liquidation.upl.repository.ProductQuantityRepository;
import com.norsalor.liquidation.upl.repository.ProductRepository;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.security.AuthoritiesConstants;
import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.criteria.ProductCriteria;
import com.norsalor.liquidation.upl.service.criteria.RfidScanCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;
import com.norsalor.liquidation.upl.service.mapper.ProductMapper;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;
import tech.jhipster.service.filter.InstantFilter;
import tech.jhipster.service.filter.LongFilter;
import tech.jhipster.service.filter.StringFilter;

/**
 * Service for executing complex queries for {@link Product} entities in the database.
 * The main input is a {@link ProductCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link ProductDTO} or a {@link Page} of {@link ProductDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class ProductQueryService extends QueryService<Product> {

    private final Logger log = LoggerFactory.getLogger(ProductQueryService.class);

    private final ProductRepository productRepository;

    private final ProductMapper productMapper;

    private final DistributorMapper distributorMapper;

    private final RfidScanRepository rfidScanRepository;

    private final ProductQuantityRepository productQuantityRepository;

    /**
     * Used only for its createSpecification, whose predicate is applied to the hand-built criteria
     * queries below on their own RfidScan root.
     */
    private final RfidScanQueryService rfidScanQueryService;
    /**
     * Builds the date and id projections and the grouped minimum-id query that the repository
     * calls here do not provide.
     */
    private final EntityManager entityManager;

    /**
     * Not called directly; it is passed on to the distributor mapper with each summary.
     */
    private final ProductQuantityService productQuantityService;

    /**
     * Sorts products by quantity in descending order by swapping the arguments to Double.compare,
     * so a product with 5.0 comes before one with 2.0. The quantity is unboxed, so every product
     * must have its quantity set before sorting, which the grouping code does.
     */
    private final Comparator<Product> quantityComparator = (p1, p2) -> Double.compare(p2.getQuantity(), p1.getQuantity());

    public ProductQueryService(
        ProductRepository productRepository,
        ProductMapper productMapper,
        DistributorMapper distributorMapper,
        RfidScanRepository rfidScanRepository, ProductQuantityRepository productQuantityRepository, RfidScanQueryService rfidScanQueryService, EntityManager entityManager,
        ProductQuantityService productQuantityService) {
        this.productRepository = productRepository;
        this.productMapper = productMapper;
        this.distributorMapper = distributorMapper;
        this.rfidScanRepository = rfidScanRepository;
        this.productQuantityRepository = productQuantityRepository;
        this.rfidScanQueryService = rfidScanQueryService;
        this.entityManager = entityManager;
        this.productQuantityService = productQuantityService;
    }

    /**
     * Return a {@link List} of {@link ProductDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<ProductDTO> findByCriteria(ProductCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<Product> specification = createSpecification(criteria);
        // Loads every matching product without paging and then maps the whole list.
        return productMapper.toDto(productRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link ProductDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<ProductDTO> findByCriteria(ProductCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<Product> specification = createSpecification(criteria);
        // Paging and sorting happen in the repository query, and only the entities on the
        // requested page are mapped.
        return productRepository.findAll(specification, page).map(productMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(ProductCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<Product> specification = createSpecification(criteria);
        // Runs a count query with the same specification that findByCriteria would use for these
        // criteria.
        return productRepository.count(specification);
    }

    /**
     * Counts product rows in today's completed scans that have barcode status "G" and a SKU that
     * is neither empty nor only spaces. Rows are counted one by one with no distinct or grouping,
     * so two rows with the same SKU add two to the count.
     */
    @Transactional(readOnly = true)
    public long countDailyUniqueProducts(Long appUserId) {
        log.debug("count daily unique products for userId: {}", appUserId);

        // Passing now as fromDate with no toDate sets only a lower bound at the start of the
        // current UTC day, with no upper limit.
        List<Long> rfids = getRfids(appUserId, Instant.now(), null);

        ProductCriteria criteria = new ProductCriteria();

        LongFilter rfidFilter = new LongFilter();
        // Keeps only products whose scan is one of the chosen ids, matched through a left join on
        // the scan.
        rfidFilter.setIn(rfids);
        criteria.setRfidScanId(rfidFilter);

        StringFilter skuFilter = new StringFilter();
        // The empty string is excluded here and a whitespace-only SKU by the trimmed check in the
        // specification below, as in the in-memory grouping.
        skuFilter.setNotEquals("");
        criteria.setSkuCode(skuFilter);

        StringFilter barcodeStatus = new StringFilter();
        barcodeStatus.setEquals("G");
        criteria.setBarcodeStatus(barcodeStatus);

        final Specification<Product> specification = createSpecification(criteria)
            .and((root, query, criteriaBuilder) -> criteriaBuilder.notEqual(criteriaBuilder.trim(root.get(Product_.skuCode)), ""));

        return productRepository.count(specification);
    }

    /**
     * Builds one summary per distributor, taken from that distributor's lowest scan id in the
     * window starting on the day of the last completed scan. Paging applies to distributors, not
     * to products or scans. Each summary carries the three largest and three smallest SKU
     * quantities from that single scan.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithProductsDTO> getProductsForDistributor(Long appUserId, Pageable page) {

        log.debug("count daily unique products for userId: {}", appUserId);

        // Both dates are null, so getRfids starts at the UTC day of the newest completed scan the
        // caller can see.
        List<Long> rfids = getRfidIdsGrouped(getRfids(appUserId, null, null), page);

        List<DistributorWithProductsDTO> distributorWithProducts = rfidScanRepository
            .findAllById(rfids)
            .stream()
            .map(rfidScan -> {
                // Only the chosen scan's products are used; the distributor's other scans in the
                // window are left out.
                Map<String, List<Product>> groupedProducts = rfidScan
                    .getProducts()
                    .stream()
                    .filter(p -> p.getBarcodeStatus().equals("G") && !p.getSkuCode().trim().isEmpty())
                    .collect(Collectors.groupingBy(Product::getSkuCode));

                List<Product> distributorProducts = new ArrayList<>();

                groupedProducts.forEach((skuCode, skuProducts) -> {
                    // The first product of a group stands for its SKU, and its quantity field is
                    // overwritten with the group size after conversion; for example, 12 rows of
                    // one SKU give 12 before conversion.
                    Product product = skuProducts.get(0);
                    Double qty = (double) skuProducts.size();

                    qty = getQuantityInMT(product, qty);

                    product.setQuantity(qty);
                    distributorProducts.add(product);
                });

                distributorProducts.sort(quantityComparator);

                // The list is sorted in descending order, so the head holds the largest quantities
                // and the tail the smallest. With four SKUs, top takes positions 0 to 2 and bottom
                // takes positions 1 to 3, so the two lists share entries when there are fewer than
                // six SKUs. With no SKUs, both lists are empty.
                List<Product> topProducts = distributorProducts.subList(0, Math.min(distributorProducts.size(), 3));
                List<Product> bottomProducts = distributorProducts.subList(Math.max(0, distributorProducts.size() - 3), distributorProducts.size());

                return distributorMapper.toDtoWithProducts(rfidScan.getDistributor(), topProducts, bottomProducts, productQuantityService);
            })
            .collect(Collectors.toList());

        return distributorWithProducts;
    }

    /**
     * Returns per-distributor summaries for the range, each limited to its five largest SKU
     * quantities. When distributor ids are passed, the page is ignored and the caller's list is
     * narrowed in place to the ids that have a scan in the range.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithAllProductsDTO> getProductsInDateRangeForDistributor(Long appUserId, Pageable page, List<Long> passedDistributorIds, Instant fromDate, Instant toDate) {

        log.debug("get scanned products for userId: {}, {}, {}, {}", appUserId, fromDate, toDate, passedDistributorIds);

        List<Long> rfids = getRfids(appUserId, fromDate, toDate);

        List<Long> finalRfids;

        if (passedDistributorIds != null) {

            // Groups without paging, so every distributor in the range is considered before the
            // passed ids are matched.
            List<RfidScan> rfidScans = rfidScanRepository
                .findAllById(getRfidIdsGrouped(rfids, null));

            List<Long> validDistributorIds = rfidScans
                .stream()
                .map(RfidScan::getDistributor)
                .map(Distributor::getId)
                .collect(Collectors.toList());

            // Changes the caller's list directly. A list that does not support removal throws
            // UnsupportedOperationException when an id has to be removed.
            passedDistributorIds.removeIf(distributorId -> !validDistributorIds.contains(distributorId));

            // This keeps one scan id per distributor, because rfidScans was loaded from the
            // grouped ids.
            finalRfids = rfidScans
                .stream()
                .filter(rfidScan -> passedDistributorIds.contains(rfidScan.getDistributor().getId()))
                .map(RfidScan::getId)
                .collect(Collectors.toList());
        } else {
            // Without passed ids, the page limits how many distributors are returned.
            finalRfids = getRfidIdsGrouped(rfids, page);
        }

        List<DistributorWithAllProductsDTO> distributorWithProducts = rfidScanRepository
            .findAllById(finalRfids)
            .stream()
            .map(rfidScan -> mapRfidScanToProducts(rfidScan, true))
            .collect(Collectors.toList());

        return distributorWithProducts;
    }

    /**
     * Returns one summary per completed scan of the given distributor in the range, oldest scan
     * first, each listing every SKU. Scans are not grouped here, so a distributor scanned three
     * times in the range gives three summaries.
     */
    @Transactional(readOnly = true)
    public List<DistributorWithAllProductsDTO> getProductsInDateRangeForDistributor(Long appUserId, Long distributorId, Instant fromDate, Instant toDate) {

        log.debug("get scanned products for distributor: {}, {}, {}, {}", appUserId, fromDate, toDate, distributorId);

        List<Long> rfids = getRfids(appUserId, fromDate, toDate);

        List<DistributorWithAllProductsDTO> distributorWithProducts = rfidScanRepository
            .findAllById(rfids)
            .stream()
            .sorted(Comparator.comparing(RfidScan::getCreatedDate))
            .filter(rfidScan -> rfidScan.getDistributor().getId().equals(distributorId))
            .map(rfidScan -> mapRfidScanToProducts(rfidScan, false))
            .collect(Collectors.toList());

        return distributorWithProducts;
    }

    /**
     * Returns the creation time of the newest scan that matches the criteria. Falls back to the
     * current time when there are no rows.
     */
    private Instant getLastScannedDate(RfidScanCriteria criteria) {
        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Instant> criteriaQuery = criteriaBuilder.createQuery(Instant.class);
        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);
        // Selects only createdDate, so no scan entity is loaded.
        criteriaQuery = criteriaQuery
            .select(root.get(RfidScan_.createdDate));

        // Converts the criteria's specification into a predicate on this query's root. getRfids
        // calls this before it adds its date filter, so only the user and status filters apply.
        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        criteriaQuery.orderBy(Collections.singletonList(criteriaBuilder.desc(root.get(RfidScan_.createdDate))));

        // After ordering newest first, one row is enough, and limiting the result to one row keeps
        // getSingleResult from failing when several scans match.
        TypedQuery<Instant> q = entityManager.createQuery(criteriaQuery).setMaxResults(1);

        Instant lastScannedDate;

        try {
            lastScannedDate = q.getSingleResult();
        } catch (NoResultException ex) {
            // With no completed scans, getRfids therefore starts at midnight UTC of the current
            // day.
            lastScannedDate = Instant.now();
        }
        return lastScannedDate;
    }

    /**
     * Runs the criteria as a projection of scan ids without loading the scans. There is no
     * orderBy, so the id order is not fixed.
     */
    private List<Long> getRfidIdsFromQuery(RfidScanCriteria criteria) {
        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> criteriaQuery = criteriaBuilder.createQuery(Long.class);
        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);

        criteriaQuery = criteriaQuery
            .select(root.get(RfidScan_.id));

        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        TypedQuery<Long> q = entityManager.createQuery(criteriaQuery);

        List<Long> rfids;

        try {
            // When nothing matches, this is an empty list.
            rfids = q.getResultList();
        } catch (NoResultException ex) {
            rfids = new ArrayList<>();
        }
        return rfids;
    }

    /**
     * Groups the scans of passedRfid by distributor and returns the minimum scan id of each group,
     * so the result holds at most one id per distributor.
     */
    private List<Long> getRfidIdsGrouped(List<Long> passedRfid, Pageable page) {

        // The ids to group go through an id-in filter, so only the scans already chosen by
        // getRfids take part.
        RfidScanCriteria criteria = new RfidScanCriteria();
        LongFilter idFilter = new LongFilter();
        idFilter.setIn(passedRfid);
        criteria.setId(idFilter);

        CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
        CriteriaQuery<Long> criteriaQuery = criteriaBuilder.createQuery(Long.class);
        Root<RfidScan> root = criteriaQuery.from(RfidScan.class);

        // Taking min of id per group picks the lowest id. For example, scans 7 and 9 of one
        // distributor and scan 8 of another give 7 and 8.
        criteriaQuery = criteriaQuery
            .select(criteriaBuilder.function("min", Long.class, root.get(RfidScan_.id)));

        criteriaQuery.where(rfidScanQueryService.createSpecification(criteria).toPredicate(root, criteriaQuery, criteriaBuilder));

        criteriaQuery.groupBy(root.get(RfidScan_.distributor).get(Distributor_.id));

        TypedQuery<Long> q = entityManager.createQuery(criteriaQuery);

        // Offset and size count grouped rows, so a page size of 10 returns at most 10
        // distributors. The offset is cast from long to int.
        if (page != null) {
            q
                .setFirstResult((int) page.getOffset())
                .setMaxResults(page.getPageSize());
        }

        List<Long> rfids;

        try {
            rfids = q.getResultList();
        } catch (NoResultException ex) {
            rfids = new ArrayList<>();
        }
        return rfids;
    }

    /**
     * Builds the scan filter used by every scan-based method: completed scans only, and only
     * appUserId's scans when the caller holds TERRITORY_MANAGER. For any other caller, appUserId
     * is ignored and scans of all users match.
     */
    private List<Long> getRfids(Long appUserId, Instant fromDate, Instant toDate) {

        RfidScanCriteria scanCriteria = new RfidScanCriteria();
        if (SecurityUtils.hasCurrentUserThisAuthority(AuthoritiesConstants.TERRITORY_MANAGER)) {
            LongFilter appUserFilter = new LongFilter();
            appUserFilter.setEquals(appUserId);
            scanCriteria.setAppUserId(appUserFilter);
        }

        RfidScanCriteria.ScanStatusFilter statusFilter = new RfidScanCriteria.ScanStatusFilter();
        statusFilter.setEquals(ScanStatus.COMPLETE);
        scanCriteria.setScanStatus(statusFilter);

        InstantFilter dateFilter = new InstantFilter();
        if (fromDate == null && toDate == null) {
            // no range given: start from the day of the last completed scan
            dateFilter.setGreaterThanOrEqual(getLastScannedDate(scanCriteria).truncatedTo(ChronoUnit.DAYS));
        } else {
            // Bounds are widened to whole UTC days, so a fromDate of 10:45 becomes 00:00 of the
            // same day. Passing only one date leaves the other side of the range open.
            if (fromDate != null) {
                dateFilter.setGreaterThanOrEqual(fromDate.truncatedTo(ChronoUnit.DAYS));
            }

            if (toDate != null) {
                // Moves the upper bound to UTC midnight of the following day. For example, 15:30
                // becomes 00:00 the next day; the comparison is exclusive, so a scan at exactly
                // that midnight belongs to the next day and is not counted.
                dateFilter.setLessThan(toDate.plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS));
            }
        }
        scanCriteria.setCreatedDate(dateFilter);

        return getRfidIdsFromQuery(scanCriteria);
    }

    /**
     * Function to convert {@link ProductCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    protected Specification<Product> createSpecification(ProductCriteria criteria) {
        // Starts from an empty specification that matches every product, so null criteria, or
        // criteria with no filters set, select all products. Each non-null filter is added with
        // AND.
        Specification<Product> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getDistinct() != null) {
                specification = specification.and(distinct(criteria.getDistinct()));
            }
            if (criteria.getId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getId(), Product_.id));
            }
            if (criteria.getBatch() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBatch(), Product_.batch));
            }
            if (criteria.getPrintDate() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPrintDate(), Product_.printDate));
            }
            if (criteria.getDispatchDate() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getDispatchDate(), Product_.dispatchDate));
            }
            if (criteria.getPackingProcessOrder() != null) {
                specification =
                    specification.and(
                        buildStringSpecification(criteria.getPackingProcessOrder(), Product_.packingProcessOrder)
                    );
            }
            if (criteria.getPlantCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPlantCode(), Product_.plantCode));
            }
            if (criteria.getSkuCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSkuCode(), Product_.skuCode));
            }
            if (criteria.getProductCode() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getProductCode(), Product_.productCode));
            }
            if (criteria.getProductDescription() != null) {
                specification =
                    specification.and(
                        buildStringSpecification(criteria.getProductDescription(), Product_.productDescription)
                    );
            }
            if (criteria.getMrpUnit() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMrpUnit(), Product_.mrpUnit));
            }
            if (criteria.getBatchNo() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBatchNo(), Product_.batchNo));
            }
            if (criteria.getBarcode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getBarcode(), Product_.barcode));
            }
            if (criteria.getRfidTag() != null) {
                specification = specification.and(buildStringSpecification(criteria.getRfidTag(), Product_.rfidTag));
            }
            if (criteria.getExpDate() != null) {
                specification = specification.and(buildStringSpecification(criteria.getExpDate(), Product_.expDate));
            }
            if (criteria.getProductHeader() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getProductHeader(), Product_.productHeader));
            }
            if (criteria.getBarcodeCount() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getBarcodeCount(), Product_.barcodeCount));
            }
            if (criteria.getBarcodeStatus() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getBarcodeStatus(), Product_.barcodeStatus));
            }
            if (criteria.getTableName() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getTableName(), Product_.tableName));
            }
            if (criteria.getResponse() != null) {
                specification = specification.and(buildStringSpecification(criteria.getResponse(), Product_.response));
            }
            if (criteria.getPackType() != null) {
                specification = specification.and(buildStringSpecification(criteria.getPackType(), Product_.packType));
            }
            if (criteria.getQuantity() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getQuantity(), Product_.quantity));
            }
            if (criteria.getCreationDate() != null) {
                specification =
                    specification.and(buildRangeSpecification(criteria.getCreationDate(), Product_.createdDate));
            }
            if (criteria.getDistributorId() != null) {
                specification =
                    specification.and(
                        buildSpecification(criteria.getDistributorId(),
                            root -> root.join(Product_.distributor, JoinType.LEFT).get(Distributor_.id)
                        )
                    );
            }
            if (criteria.getRfidScanId() != null) {
                specification =
                    specification.and(
                        buildSpecification(criteria.getRfidScanId(),
                            root -> root.join(Product_.rfidScan, JoinType.LEFT).get(RfidScan_.id)
                        )
                    );
            }
        }
        return specification;
    }

    /**
     * Counts the distributors that have a completed scan in the range by counting the grouped scan
     * ids, one per distributor. It runs in the class-level read-only transaction. With passed ids,
     * the caller's list is narrowed in place and its remaining size is returned, so a valid id
     * passed twice is counted twice.
     */
    public Long countDistributorWithProduct(Long appUserId, List<Long> passedDistributorIds, Instant fromDate, Instant toDate) {

        // No page is given, so the count covers every distributor in the range.
        List<Long> rfids = getRfidIdsGrouped(getRfids(appUserId, fromDate, toDate), null);

        if (passedDistributorIds != null) {
            List<Long> validDistributorIds = rfidScanRepository
                .findAllById(rfids)
                .stream()
                .map(RfidScan::getDistributor)
                .map(Distributor::getId)
                .collect(Collectors.toList());

            passedDistributorIds.removeIf(distributorId -> !validDistributorIds.contains(distributorId));

            return (long) passedDistributorIds.size();
        } else {
            return (long) rfids.size();
        }
    }

    /**
     * Applies the same SKU grouping and conversion as getProductsForDistributor to one scan. When
     * onlyFewNeeded is true it keeps the five largest quantities; otherwise it keeps all of them
     * in descending order.
     */
    private DistributorWithAllProductsDTO mapRfidScanToProducts(RfidScan rfidScan, boolean onlyFewNeeded) {

        // Groups on the untrimmed SKU, so " ABC" and "ABC" form separate groups, even though SKUs
        // that are blank after trimming are rejected.
        Map<String, List<Product>> groupedProducts = rfidScan
            .getProducts()
            .stream()
            .filter(p -> p.getBarcodeStatus().equals("G") && !p.getSkuCode().trim().isEmpty())
            .collect(Collectors.groupingBy(Product::getSkuCode));

        List<Product> distributorProducts = new ArrayList<>();

        groupedProducts.forEach((skuCode, skuProducts) -> {
            Product product = skuProducts.get(0);
            Double qty = (double) skuProducts.size();

            qty = getQuantityInMT(product, qty);

            product.setQuantity(qty);
            distributorProducts.add(product);
        });

        distributorProducts.sort(quantityComparator);

        // subList returns a view of the sorted list, so with three SKUs all three are kept.
        return distributorMapper.toDtoWithAllProducts(
            rfidScan,
            rfidScan.getDistributor(), onlyFewNeeded ? distributorProducts.subList(0, Math.min(distributorProducts.size(), 5)) : distributorProducts,
            productQuantityService
        );
    }

    /**
     * Converts a count of product rows into a total amount using the pack size and base unit
     * stored for the SKU, which is looked up as material. When no entry is stored, the raw count
     * is returned unchanged.
     */
    private Double getQuantityInMT(Product product, Double qty) {
        Optional<ProductQuantity> savedQty = productQuantityRepository.findByMaterial(product.getSkuCode());

        if (savedQty.isPresent()) {
            ProductQuantity productQuantity = savedQty.get();
            // The pack size is a whole number (an Integer column).
            qty = qty * productQuantity.getPackSize();

            // For example, 10 rows with pack size 25 in KG give 250 / 1000 = 0.25, and 4 rows with
            // pack size 500 in GM give 2000 / 1,000,000 = 0.002. Matching is case-sensitive, so a
            // unit such as "kg" falls to the default case and keeps the multiplied value.
            switch (productQuantity.getBaseUnit()) {
                case "KG":
                case "L":
                    qty = qty / 1000.0;
                    break;
                case "GM":
                case "ML":
                    qty = qty / 1000000.0;
                    break;
                default:
                    qty = qty / 1.0;
                    break;
            }
        }
        return qty;
    }
}
