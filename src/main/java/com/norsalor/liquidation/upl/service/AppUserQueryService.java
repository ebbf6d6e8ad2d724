package com.norsalor.liquidation.upl.service;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.domain.AppUser_;
import com.norsalor.liquidation.upl.repository.AppUserRepository;
import com.norsalor.liquidation.upl.service.criteria.AppUserCriteria;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;
import com.norsalor.liquidation.upl.service.dto.FileDTO;
import com.norsalor.liquidation.upl.service.mapper.AppUserMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tech.jhipster.service.QueryService;

/**
 * Service for executing complex queries for {@link com.norsalor.liquidation.upl.domain.AppUser} entities in the database.
 * The main input is a {@link AppUserCriteria} which gets converted to {@link Specification},
 * in a way that all the filters must apply.
 * It returns a {@link List} of {@link AppUserDTO} or a {@link Page} of {@link AppUserDTO} which fulfills the criteria.
 */
@Service
@Transactional(readOnly = true)
public class AppUserQueryService extends QueryService<AppUser> {

    private final Logger log = LoggerFactory.getLogger(AppUserQueryService.class);

    private final AppUserRepository appUserRepository;

    private final AppUserMapper appUserMapper;

    public AppUserQueryService(AppUserRepository appUserRepository, AppUserMapper appUserMapper) {
        this.appUserRepository = appUserRepository;
        this.appUserMapper = appUserMapper;
    }

    /**
     * Return a {@link List} of {@link AppUserDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public List<AppUserDTO> findByCriteria(AppUserCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        final Specification<AppUser> specification = createSpecification(criteria);
        return appUserMapper.toDto(appUserRepository.findAll(specification));
    }

    /**
     * Return a {@link Page} of {@link AppUserDTO} which matches the criteria from the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @param page The page, which should be returned.
     * @return the matching entities.
     */
    @Transactional(readOnly = true)
    public Page<AppUserDTO> findByCriteria(AppUserCriteria criteria, Pageable page) {
        log.debug("find by criteria : {}, page: {}", criteria, page);
        final Specification<AppUser> specification = createSpecification(criteria);
        return appUserRepository.findAll(specification, page).map(appUserMapper::toDto);
    }

    /**
     * Return the number of matching entities in the database.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the number of matching entities.
     */
    @Transactional(readOnly = true)
    public long countByCriteria(AppUserCriteria criteria) {
        log.debug("count by criteria : {}", criteria);
        final Specification<AppUser> specification = createSpecification(criteria);
        return appUserRepository.count(specification);
    }

    /**
     * Function to convert {@link AppUserCriteria} to a {@link Specification}.
     * @param criteria The object which holds all the filters, which the entities should match.
     * @return the matching {@link Specification} of the entity.
     */
    protected Specification<AppUser> createSpecification(AppUserCriteria criteria) {
        // Starts from a specification with no restriction, so a null criteria, or one with no
        // filters set, matches every AppUser.
        Specification<AppUser> specification = Specification.where(null);
        if (criteria != null) {
            // When distinct is set, the query selects distinct rows.
            if (criteria.getDistinct() != null) {
                specification = specification.and(distinct(criteria.getDistinct()));
            }
            if (criteria.getId() != null) {
                // Range filters allow equals, in-list and greater or less than comparisons, not
                // only exact matches.
                specification = specification.and(buildRangeSpecification(criteria.getId(), AppUser_.id));
            }
            if (criteria.getEmail() != null) {
                specification = specification.and(buildStringSpecification(criteria.getEmail(), AppUser_.email));
            }
            if (criteria.getName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getName(), AppUser_.name));
            }
            if (criteria.getUgdn() != null) {
                // ugdn is filtered as a range, unlike the text fields below, which use string
                // matching such as contains.
                specification = specification.and(buildRangeSpecification(criteria.getUgdn(), AppUser_.ugdn));
            }
            if (criteria.getTerritorycode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTerritorycode(), AppUser_.territorycode));
            }
            if (criteria.getTerritoryName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTerritoryName(), AppUser_.territoryName));
            }
            if (criteria.getCostCentreCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCostCentreCode(), AppUser_.costCentreCode));
            }
            if (criteria.getCostCentreName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getCostCentreName(), AppUser_.costCentreName));
            }
            if (criteria.getTmECN() != null) {
                specification = specification.and(buildStringSpecification(criteria.getTmECN(), AppUser_.tmECN));
            }
            if (criteria.getSbuCode() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSbuCode(), AppUser_.sbuCode));
            }
            if (criteria.getSbuName() != null) {
                specification = specification.and(buildStringSpecification(criteria.getSbuName(), AppUser_.sbuName));
            }
            if (criteria.getRole() != null) {
                // Role and status accept only equality, in-list and specified checks, with no
                // partial string matching.
                specification = specification.and(buildSpecification(criteria.getRole(), AppUser_.role));
            }
            if (criteria.getStatus() != null) {
                specification = specification.and(buildSpecification(criteria.getStatus(), AppUser_.status));
            }
        }
        return specification;
    }
    /**
     * Builds a CSV of every matching AppUser in memory and returns it as territory_managers.csv.
     * Column order must stay in step with the header list: ugdn, name, email, tmECN,
     * territoryName.
     */
    public FileDTO exportByCriteria(AppUserCriteria criteria) throws IOException {
        log.debug("export by criteria : {}", criteria);
        final Specification<AppUser> specification = createSpecification(criteria);

        List<String> csvHeader = Arrays.asList("Territory Manager Id", "Territory Manager Name", "Territory Manager Email",
            "Territory Manager Code", "Territory Name");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Every header is followed by a comma, so the header row ends with one more separator than
        // each data row.
        csvHeader.forEach(s -> {
            try {
                // getBytes() with no argument encodes with the platform default charset, so
                // non-ASCII text depends on the JVM setting.
                bos.write(s.getBytes());
                bos.write(",".getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        bos.write("\n".getBytes());

        // Loads all matches with no paging, so the whole result and the CSV bytes are held in
        // memory at once.
        appUserRepository
            .findAll(specification)
            .forEach(appUser -> {
                try {
                    // String.valueOf writes "null" for a missing ugdn instead of throwing.
                    bos.write(String.valueOf(appUser.getUgdn()).getBytes());
                    bos.write(",".getBytes());
                    // Name, email, tmECN and territoryName must be non-null: a
                    // NullPointerException is not caught by the IOException handler and ends the
                    // export.
                    bos.write(csvField(appUser.getName()).getBytes());
                    bos.write(",".getBytes());
                    bos.write(csvField(appUser.getEmail()).getBytes());
                    bos.write(",".getBytes());
                    bos.write(csvField(appUser.getTmECN()).getBytes());
                    bos.write(",".getBytes());
                    bos.write(csvField(appUser.getTerritoryName()).getBytes());
                } catch (IOException e) {
                    e.printStackTrace();

                }
                //write a line change when finished a set of data
                try {
                    // OutputStream.write(byte[]) declares IOException, so each write needs a
                    // handler even though it goes to a byte array.
                    bos.write("\n".getBytes());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });

        // Closing a ByteArrayOutputStream has no effect; toByteArray still returns everything
        // written.
        bos.close();

        return new FileDTO("territory_managers.csv", bos.toByteArray());
    }

    /**
     * A value with a comma, quote or line break is written in quotes, its quotes doubled, so it
     * stays one field of its row.
     */
    private static String csvField(String value) {
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
