/*
 * Converts users between entity and DTO for the other mappers. toEntity and toDto copy the same
 * thirteen fields, so a round trip keeps them all; toDtoId keeps only the id and is what
 * DistributorMapperImpl.toDto uses when a distributor should just point at its user. partialUpdate
 * copies a field only when the DTO's value is non-null, so it cannot set any field back to null.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.AppUser;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Copies every field one to one in both directions. Null input gives null output.
 */
@Component
public class AppUserMapperImpl implements AppUserMapper {

    @Override
    public AppUser toEntity(AppUserDTO dto) {
        if (dto == null) {
            return null;
        }

        AppUser appUser = new AppUser();

        // A null DTO id is copied as null, leaving the new entity without an id.
        appUser.setId(dto.getId());
        appUser.setEmail(dto.getEmail());
        appUser.setName(dto.getName());
        appUser.setUgdn(dto.getUgdn());
        appUser.setTerritorycode(dto.getTerritorycode());
        appUser.setTerritoryName(dto.getTerritoryName());
        appUser.setCostCentreCode(dto.getCostCentreCode());
        appUser.setCostCentreName(dto.getCostCentreName());
        appUser.setTmECN(dto.getTmECN());
        appUser.setSbuCode(dto.getSbuCode());
        appUser.setSbuName(dto.getSbuName());
        appUser.setRole(dto.getRole());
        appUser.setStatus(dto.getStatus());

        return appUser;
    }

    @Override
    public AppUserDTO toDto(AppUser entity) {
        if (entity == null) {
            return null;
        }

        AppUserDTO appUserDTO = new AppUserDTO();

        appUserDTO.setId(entity.getId());
        appUserDTO.setEmail(entity.getEmail());
        appUserDTO.setName(entity.getName());
        appUserDTO.setUgdn(entity.getUgdn());
        appUserDTO.setTerritorycode(entity.getTerritorycode());
        appUserDTO.setTerritoryName(entity.getTerritoryName());
        appUserDTO.setCostCentreCode(entity.getCostCentreCode());
        appUserDTO.setCostCentreName(entity.getCostCentreName());
        appUserDTO.setTmECN(entity.getTmECN());
        appUserDTO.setSbuCode(entity.getSbuCode());
        appUserDTO.setSbuName(entity.getSbuName());
        appUserDTO.setRole(entity.getRole());
        // The entity exposes status through isStatus while the DTO uses getStatus; the value is
        // passed across unchanged.
        appUserDTO.setStatus(entity.isStatus());

        return appUserDTO;
    }

    @Override
    public List<AppUser> toEntity(List<AppUserDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Sized to the input up front; order is kept, and a null element becomes a null entry
        // because toEntity returns null for it.
        List<AppUser> list = new ArrayList<AppUser>(dtoList.size());
        for (AppUserDTO appUserDTO : dtoList) {
            list.add(toEntity(appUserDTO));
        }

        return list;
    }

    @Override
    public List<AppUserDTO> toDto(List<AppUser> entityList) {
        if (entityList == null) {
            return null;
        }

        // Same shape as the entity list: one DTO per user, in order, with nulls kept as nulls.
        List<AppUserDTO> list = new ArrayList<AppUserDTO>(entityList.size());
        for (AppUser appUser : entityList) {
            list.add(toDto(appUser));
        }

        return list;
    }

    /**
     * Only non-null DTO fields overwrite the entity.
     */
    @Override
    public void partialUpdate(AppUser entity, AppUserDTO dto) {
        // A null DTO returns at once; the entity itself is never null-checked, so callers must
        // pass a loaded one.
        if (dto == null) {
            return;
        }

        // Even the id is overwritten when present, so the entity's id follows the DTO's.
        if (dto.getId() != null) {
            entity.setId(dto.getId());
        }
        if (dto.getEmail() != null) {
            entity.setEmail(dto.getEmail());
        }
        if (dto.getName() != null) {
            entity.setName(dto.getName());
        }
        if (dto.getUgdn() != null) {
            entity.setUgdn(dto.getUgdn());
        }
        if (dto.getTerritorycode() != null) {
            entity.setTerritorycode(dto.getTerritorycode());
        }
        if (dto.getTerritoryName() != null) {
            entity.setTerritoryName(dto.getTerritoryName());
        }
        if (dto.getCostCentreCode() != null) {
            entity.setCostCentreCode(dto.getCostCentreCode());
        }
        if (dto.getCostCentreName() != null) {
            entity.setCostCentreName(dto.getCostCentreName());
        }
        if (dto.getTmECN() != null) {
            entity.setTmECN(dto.getTmECN());
        }
        if (dto.getSbuCode() != null) {
            entity.setSbuCode(dto.getSbuCode());
        }
        if (dto.getSbuName() != null) {
            entity.setSbuName(dto.getSbuName());
        }
        if (dto.getRole() != null) {
            entity.setRole(dto.getRole());
        }
        if (dto.getStatus() != null) {
            entity.setStatus(dto.getStatus());
        }
    }

    @Override
    public AppUserDTO toDtoId(AppUser appUser) {
        // A distributor with no user therefore gets a null appUser rather than an empty DTO.
        if (appUser == null) {
            return null;
        }

        AppUserDTO appUserDTO = new AppUserDTO();

        // Every other DTO field stays null, so callers of this variant see no email, name or role.
        appUserDTO.setId(appUser.getId());

        return appUserDTO;
    }
}
