/*
 * Converts favorite-distributor records between entity and DTO form, singly and in lists, and
 * applies partial updates onto an existing entity. Nested user and distributor objects go through
 * the injected AppUserMapper and DistributorMapper, so those beans must be wired before any call.
 * Building an entity also assembles its composite key from the nested DTO ids through the two
 * protected helpers. The entity-to-DTO direction copies only user, distributor and the favorite
 * flag.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.FavoriteDistributor;
import com.norsalor.liquidation.upl.domain.FavoriteDistributorKey;
import com.norsalor.liquidation.upl.service.dto.AppUserDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.FavoriteDistributorDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FavoriteDistributorMapperImpl implements FavoriteDistributorMapper {

    /**
     * Field-injected by Spring; it is null if the class is built with new outside the container,
     * and every nested conversion would then throw.
     */
    @Autowired
    private AppUserMapper appUserMapper;
    @Autowired
    private DistributorMapper distributorMapper;

    @Override
    public FavoriteDistributorDTO toDto(FavoriteDistributor entity) {
        if (entity == null) {
            return null;
        }

        // The id is not copied, so the DTO identifies the pair only through its nested user and
        // distributor.
        FavoriteDistributorDTO favoriteDistributorDTO = new FavoriteDistributorDTO();

        favoriteDistributorDTO.setAppUser(appUserMapper.toDto(entity.getAppUser()));
        favoriteDistributorDTO.setDistributor(distributorMapper.toDto(entity.getDistributor()));
        favoriteDistributorDTO.setFavorite(entity.getFavorite());

        return favoriteDistributorDTO;
    }

    @Override
    public List<FavoriteDistributor> toEntity(List<FavoriteDistributorDTO> dtoList) {
        if (dtoList == null) {
            return null;
        }

        // Each element is mapped one by one; order is kept, and a null element becomes a null
        // entry through the null check in the single-item method.
        List<FavoriteDistributor> list = new ArrayList<FavoriteDistributor>(dtoList.size());
        for (FavoriteDistributorDTO favoriteDistributorDTO : dtoList) {
            list.add(toEntity(favoriteDistributorDTO));
        }

        return list;
    }

    @Override
    public List<FavoriteDistributorDTO> toDto(List<FavoriteDistributor> entityList) {
        if (entityList == null) {
            return null;
        }

        List<FavoriteDistributorDTO> list = new ArrayList<FavoriteDistributorDTO>(entityList.size());
        for (FavoriteDistributor favoriteDistributor : entityList) {
            list.add(toDto(favoriteDistributor));
        }

        return list;
    }

    /**
     * Fields that are null in the DTO leave the entity unchanged, and the composite key is never
     * touched here. The entity must be non-null whenever the DTO is.
     */
    @Override
    public void partialUpdate(FavoriteDistributor entity, FavoriteDistributorDTO dto) {
        if (dto == null) {
            return;
        }

        if (dto.getAppUser() != null) {
            entity.setAppUser(appUserMapper.toEntity(dto.getAppUser()));
        }

        if (dto.getDistributor() != null) {
            entity.setDistributor(distributorMapper.toEntity(dto.getDistributor()));
        }

        if (dto.getFavorite() != null) {
            entity.setFavorite(dto.getFavorite());
        }

    }

    /**
     * For example, a DTO with appUser id 42 and distributor id 7 yields key (42, 7). If both
     * nested DTOs are null, no key object is created.
     */
    @Override
    public FavoriteDistributor toEntity(FavoriteDistributorDTO dto) {
        if (dto == null) {
            return null;
        }

        FavoriteDistributor favoriteDistributor = new FavoriteDistributor();

        if (dto.getAppUser() != null) {
            // The key is created only when the entity has none, so the second branch reuses the
            // key the first one made rather than replacing it.
            if (favoriteDistributor.getId() == null) {
                favoriteDistributor.setId(new FavoriteDistributorKey());
            }
            appUserDTOToFavoriteDistributorKey(dto.getAppUser(), favoriteDistributor.getId());
        }
        if (dto.getDistributor() != null) {
            if (favoriteDistributor.getId() == null) {
                favoriteDistributor.setId(new FavoriteDistributorKey());
            }
            distributorDTOToFavoriteDistributorKey(dto.getDistributor(), favoriteDistributor.getId());
        }

        // Nested entities are set even when the DTO side is null; what they become then is decided
        // by the other mappers.
        favoriteDistributor.setAppUser(appUserMapper.toEntity(dto.getAppUser()));
        favoriteDistributor.setDistributor(distributorMapper.toEntity(dto.getDistributor()));
        favoriteDistributor.setFavorite(dto.getFavorite());

        return favoriteDistributor;
    }

    /**
     * Copies only the user id into the existing key and leaves the distributor id as it is.
     */
    protected void appUserDTOToFavoriteDistributorKey(AppUserDTO appUserDTO, FavoriteDistributorKey mappingTarget) {
        if (appUserDTO == null) {
            return;
        }

        mappingTarget.setAppUserId(appUserDTO.getId());
    }

    protected void distributorDTOToFavoriteDistributorKey(DistributorDTO distributorDTO,
            FavoriteDistributorKey mappingTarget) {
        if (distributorDTO == null) {
            return;
        }

        mappingTarget.setDistributorId(distributorDTO.getId());
    }

}
