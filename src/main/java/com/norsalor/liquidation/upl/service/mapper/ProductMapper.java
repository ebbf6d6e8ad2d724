/*
 * Maps products to and from DTOs. toDto leaves the distributor and RFID scan references unset, so
 * a product DTO never embeds its owner, and DistributorMapper's product lists do not map back into
 * distributors.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.service.dto.ProductDTO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 * Mapper for the entity {@link Product} and its DTO {@link ProductDTO}.
 */
@Mapper(componentModel = "spring", uses = { DistributorMapper.class })
public interface ProductMapper extends EntityMapper<ProductDTO, Product> {
    @Override
    @Mappings(
        {
            @Mapping(target = "distributor", ignore = true),
            @Mapping(target = "rfidScan", ignore = true)
        }
    )
    ProductDTO toDto(Product product);

}
