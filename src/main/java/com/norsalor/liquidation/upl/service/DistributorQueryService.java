package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.Address_;
import com.norsalor.liquidation.upl.domain.AppUser_;
import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Distributor_;
import com.norsalor.liquidation.upl.repository.DistributorRepository;
import com.norsalor.liquidation.upl.security.SecurityUtils;
import com.norsalor.liquidation.upl.service.criteria.DistributorCriteria;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.mapper.DistributorMapper;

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
import tech.jhipster.service.filter.LongFilter;

/**
 * Service for executing complex queries for {@link Distributor} entities in the database.
 * The main input is a {@link DistributorCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link DistributorDTO} or a {@link Page} of {@link DistributorDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class DistributorQueryService extends QueryService<Distributor> {

    private final Logger log = LoggerFactory.getLogger(DistributorQueryService.class);

    private final DistributorRepository distributorRepository;

    private final DistributorMapper distributorMapper;

    public DistributorQueryService(DistributorRepository distributorRepository, DistributorMapper distributorMapper) {
        this.distributorRepository = distributorRepository;
        this.distributorMapper = distributorMapper;
    }

    /**
     * Return a {@link List} of {@link DistributorDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<DistributorDTO> findByCriteria(DistributorCriteria criteria, Long appUserId) {
        log.debug("find by criteria : {}", criteria);
        // Territory managers are limited to distributors linked to the given app user. This
        // replaces any appUserId filter the caller sent and changes the passed criteria object.
        // For other users the appUserId argument is ignored.
        if (SecurityUtils.hasCurrentUserThisAuthority("TERRITORY_MANAGER")) {
            LongFilter lf = new LongFilter();
            lf.setEquals(appUserId);
            criteria.setAppUserId(lf);
        }
        // This is built after the override above, so the restriction is part of the query.
        final Specification<Distributor> specification = createSpecification(criteria);
        return distributorMapper.toDto(distributorRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link DistributorDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<DistributorDTO> findByCriteria(DistributorCriteria criteria, Pageable page, Long appUserId) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        // Same restriction as the list variant; the two must stay in step or paging would show
        // rows the list hides.
        if (SecurityUtils.hasCurrentUserThisAuthority("TERRITORY_MANAGER")) {
            LongFilter lf = new LongFilter();
            lf.setEquals(appUserId);
            criteria.setAppUserId(lf);
        }
        final Specification<Distributor> specification = createSpecification(criteria);
        // Mapping through the page keeps the total count and paging metadata of the repository
        // result.
        return distributorRepository.findAll(specification, page).map(distributorMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(DistributorCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        // No appUserId restriction is added here, so for a territory manager this count follows
        // only the criteria as sent.
        final Specification<Distributor> specification = createSpecification(criteria);
        return distributorRepository.count(specification);
    }

    /**
     * Function to convert {@link DistributorCriteria} to a {@link Specification}
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    protected Specification<Distributor> createSpecification(DistributorCriteria criteria) {
        // Starts with no restriction, so null criteria or criteria with no filters set match every
        // distributor. Each filter that is present is ANDed on.
        Specification<Distributor> specification = Specification.where(null);
        if (criteria != null) {
            // Applied only when the flag is set; the joins below can be added in the same query.
            if (criteria.getDistinct() != null) {
                specification = specification.and(distinct(criteria.getDistinct()));
            }
            if (criteria.getId() != null) {
                specification = specification.and(buildRangeSpecification(criteria.getId(), Distributor_.id));
            }
            if (criteria.getCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCode(), Distributor_.code));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), Distributor_.name));
            }
            if (criteria.getDeliveringPlantName() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getDeliveringPlantName(), Distributor_.deliveringPlantName));
            }
            if (criteria.getDeliveringPlantCode() != null) {
                specification =
                    specification.and(buildStringSpecification(criteria.getDeliveringPlantCode(), Distributor_.deliveringPlantCode));
            }
            if (criteria.getTerritoryCode() != null) {
                // Territory code uses a range filter, so it accepts bounds such as greaterThan as
                // well as equals.
                specification = specification.and(buildRangeSpecification(criteria.getTerritoryCode(), Distributor_.territoryCode));
            }
            if (criteria.getTerritoryName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTerritoryName(), Distributor_.territoryName));
            }
            if (criteria.getMobileNumber() != null) {
                specification = specification.and(buildStringSpecification(criteria.getMobileNumber(), Distributor_.mobileNumber));
            }
            if (criteria.getEmail() != null) {
                specification = specification.and(buildStringSpecification(criteria.getEmail(), Distributor_.email));
            }
            if (criteria.getPriceGroup() != null) {
                // Price group and status use plain equality or in-list matching, not the
                // contains-style string matching used above.
                specification = specification.and(buildSpecification(criteria.getPriceGroup(), Distributor_.priceGroup));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildSpecification(criteria.getStatus(), Distributor_.status));
            }
            if (criteria.getAddressId() != null) {
                // A LEFT join keeps distributors without an address in the query, so a
                // specified=false filter can match them as having no address.
                specification =
                    specification.and(
                        buildSpecification(criteria.getAddressId(), root -> root.join(Distributor_.address, JoinType.LEFT).get(Address_.id))
                    );
            }
            // Also receives the territory-manager filter set in the find methods.
            if (criteria.getAppUserId() != null) {
                specification =
                    specification.and(
                        buildSpecification(
                            criteria.getAppUserId(),
                            root -> root.join(Distributor_.appUser, JoinType.LEFT).get(AppUser_.id)
                        )
                    );
            }
        }
        return specification;
    }
}
