package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.AppUser_;
import com.norsalor.liquidation.upl.domain.Distributor_;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.domain.RfidScan_;
import com.norsalor.liquidation.upl.repository.RfidScanRepository;
import com.norsalor.liquidation.upl.service.criteria.RfidScanCriteria;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;
import com.norsalor.liquidation.upl.service.mapper.RfidScanMapper;

import java.util.List;

import javax.persistence.criteria.JoinType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;

/**
 * Service for executing complex queries for {@link com.norsalor.liquidation.upl.domain.RfidScan} entities in the database.
 * The main input is a {@link RfidScanCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link RfidScanDTO} or a {@link Page} of {@link RfidScanDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class RfidScanQueryService extends QueryService<RfidScan> {

    private final Logger log = LoggerFactory.getLogger(RfidScanQueryService.class);

    private final RfidScanRepository rfidScanRepository;

    private final RfidScanMapper rfidScanMapper;

    public RfidScanQueryService(RfidScanRepository rfidScanRepository, RfidScanMapper rfidScanMapper) {
        this.rfidScanRepository = rfidScanRepository;
        this.rfidScanMapper = rfidScanMapper;
    }

    /**
     * Return a {@link List} of {@link RfidScanDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<RfidScanDTO> findByCriteria(RfidScanCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<RfidScan> specification = createSpecification(criteria);
        // Returns every match in one list, with no paging.
        return rfidScanMapper.toDto(rfidScanRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link RfidScanDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<RfidScanDTO> findByCriteria(RfidScanCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<RfidScan> specification = createSpecification(criteria);
        return rfidScanRepository.findAll(specification, page).map(rfidScanMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(RfidScanCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<RfidScan> specification = createSpecification(criteria);
        // Uses the same specification as the find methods, so the count equals the total number of
        // rows they match.
        return rfidScanRepository.count(specification);
    }

    /**
     * Function to convert {@link RfidScanCriteria} to a {@link Specification}.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    protected Specification<RfidScan> createSpecification(RfidScanCriteria criteria) {
        // Starts with no restriction, so a null or empty criteria matches every RfidScan.
        Specification<RfidScan> specification = Specification.where(null);
        if (criteria != null) {
            if (criteria.getDistinct() != null) {
                specification = specification.and(distinct(criteria.getDistinct()));
            }
            if (criteria.getId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getId(), RfidScan_.id));
            }
            if (criteria.getCreatedDate() != null) {
                // createdDate is filtered as a range, so scans can be selected between two
                // instants.
                specification = specification.and(buildRangeSpecification(criteria.getCreatedDate(), RfidScan_.createdDate));
            }
            if (criteria.getScanStatus() != null) {
                specification = specification.and(buildSpecification(criteria.getScanStatus(), RfidScan_.scanStatus));
            }
            if (criteria.getLocationCity() != null) {
                specification = specification.and(buildStringSpecification(criteria.getLocationCity(), RfidScan_.locationCity));
            }
            if (criteria.getLocationLat() != null) {
                // Latitude and longitude accept only equality, in-list and specified checks, so no
                // coordinate range can be expressed here.
                specification = specification.and(buildSpecification(criteria.getLocationLat(), RfidScan_.locationLat));
            }
            if (criteria.getLocationLong() != null) {
                specification = specification.and(buildSpecification(criteria.getLocationLong(), RfidScan_.locationLong));
            }
            if (criteria.getAppUserId() != null) {
                // A LEFT join keeps scans that have no AppUser, so a specified=false filter on the
                // user id can match them.
                specification =
                    specification.and(
                        buildSpecification(
                            criteria.getAppUserId(),
                            root -> root.join(RfidScan_.appUser, JoinType.LEFT).get(AppUser_.id)
                        )
                    );
            }
            if (criteria.getDistributorId() != null) {
                // A LEFT join keeps scans that have no distributor; the filter compares the
                // distributor's id.
                specification =
                    specification.and(
                        buildSpecification(
                            criteria.getDistributorId(),
                            root -> root.join(RfidScan_.distributor, JoinType.LEFT).get(Distributor_.id)
                        )
                    );
            }
        }
        return specification;
    }
}
