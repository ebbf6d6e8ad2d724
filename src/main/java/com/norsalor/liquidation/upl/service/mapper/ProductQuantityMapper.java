package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.ProductQuantity;
import com.norsalor.liquidation.upl.service.dto.ProductQuantityDTO;

import org.mapstruct.Mapper;

/**
 * Mapper for the entity {@link ProductQuantity} and its DTO {@link ProductQuantityDTO}.
 */
@Mapper(componentModel = "spring", uses = {})
public interface ProductQuantityMapper extends EntityMapper<ProductQuantityDTO, ProductQuantity> {}
