/*
 * Declares the MapStruct contract that converts RFID scans between entity and DTO. User,
 * distributor and product conversion is handed to their own mappers, and products are added one at
 * a time through the entity's adder.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.dto.RfidScanDTO;

import org.mapstruct.CollectionMappingStrategy;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Mapper for the entity {@link RfidScan} and its DTO {@link RfidScanDTO}.
 */
@Mapper(componentModel = "spring", uses = { AppUserMapper.class, DistributorMapper.class,ProductMapper.class}, collectionMappingStrategy = CollectionMappingStrategy.ADDER_PREFERRED)
public interface RfidScanMapper extends EntityMapper<RfidScanDTO, RfidScan> {
    @Override
    @Mappings(
        {
            // The id-qualified mapping makes toDto call AppUserMapper's id-named method (toDtoId)
            // instead of its full toDto.
            @Mapping(target = "appUser", source = "appUser", qualifiedByName = "id"),
            @Mapping(target = "distributor", source = "distributor")
        }
    )
    RfidScanDTO toDto(RfidScan s);
}
