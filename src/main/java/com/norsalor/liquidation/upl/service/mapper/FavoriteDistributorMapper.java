/*
 * Declares the MapStruct mapping between favorite-distributor DTOs and entities as a Spring bean,
 * delegating nested user and distributor conversion to the two listed mappers.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.FavoriteDistributor;
import com.norsalor.liquidation.upl.service.dto.FavoriteDistributorDTO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Mapper for the entity {@link FavoriteDistributor} and its DTO {@link FavoriteDistributorDTO}.
 */
@Mapper(componentModel = "spring", uses = { AppUserMapper.class, DistributorMapper.class })
public interface FavoriteDistributorMapper extends EntityMapper<FavoriteDistributorDTO, FavoriteDistributor> {
    // The entity's composite key is filled from the nested ids: id.appUserId from appUser.id,
    // id.distributorId from distributor.id.
    @Override
    @Mappings({ @Mapping(target = "id.appUserId", source = "appUser.id"),
            @Mapping(target = "id.distributorId", source = "distributor.id") })
    FavoriteDistributor toEntity(FavoriteDistributorDTO dto);
}
