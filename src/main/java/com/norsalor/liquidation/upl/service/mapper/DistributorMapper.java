/*
 * Converts distributors into three DTO shapes: a plain one, one carrying top and bottom product
 * lists, and one that merges an RFID scan, its distributor and its products. The two richer shapes
 * end with an after-mapping hook. It builds a two-letter short name from the distributor's name
 * and converts each product's quantity into a pack count. The pack sizes are looked up per SKU
 * through the ProductQuantityService passed in as mapping context.
 */
package com.norsalor.liquidation.upl.service.mapper;

import com.norsalor.liquidation.upl.domain.Distributor;
import com.norsalor.liquidation.upl.domain.Product;
import com.norsalor.liquidation.upl.domain.RfidScan;
import com.norsalor.liquidation.upl.service.ProductQuantityService;
import com.norsalor.liquidation.upl.service.dto.DistributorDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithAllProductsDTO;
import com.norsalor.liquidation.upl.service.dto.DistributorWithProductsDTO;
import com.norsalor.liquidation.upl.service.dto.ProductQuantityDTO;

import java.util.List;
import java.util.Optional;

import org.mapstruct.AfterMapping;
import org.mapstruct.BeanMapping;
import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.MappingTarget;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

/**
 * Mapper for the entity {@link Distributor} and its DTO {@link DistributorDTO}.
 */
@Mapper(componentModel = "spring", uses = { AddressMapper.class, AppUserMapper.class, ProductMapper.class })
public interface DistributorMapper extends EntityMapper<DistributorDTO, Distributor> {
    @Override
    @Mappings(
        {
            @Mapping(target = "address", source = "address"),
            @Mapping(target = "appUser", source = "appUser", qualifiedByName = "id")
        }
    )
    DistributorDTO toDto(Distributor distributor);

    @Mappings(
        {
            @Mapping(target = "topProducts", source = "topProducts"),
            @Mapping(target = "bottomProducts", source = "bottomProducts")
        }
    )
    DistributorWithProductsDTO toDtoWithProducts(Distributor distributor, List<Product> topProducts,
                                                 List<Product> bottomProducts, @Context ProductQuantityService productQuantityService);

    @Mappings(
        {
            @Mapping(target = "products", source = "products"),
            @Mapping(target = "appUser", source = "distributor.appUser"),
            @Mapping(target = "id", source = "distributor.id"),
            @Mapping(target = "rfidScan.appUser", ignore = true),
            @Mapping(target = "rfidScan.distributor", ignore = true),
            @Mapping(target = "rfidScan.products", ignore = true)
        }
    )
    DistributorWithAllProductsDTO toDtoWithAllProducts(RfidScan rfidScan, Distributor distributor, List<Product> products, @Context ProductQuantityService productQuantityService);

    // Copies nothing but the id; mappers that ask for qualifiedByName "id" get this reduced form.
    @Named("id")
    @BeanMapping(ignoreByDefault = true)
    @Mapping(target = "id", source = "id")
    DistributorDTO toDtoId(Distributor distributor);

    @AfterMapping
    default void setShortName(@MappingTarget DistributorWithAllProductsDTO distributorWithAllProductsDTO, @Context ProductQuantityService productQuantityService) {
        // Example: "Green & Sons Ltd." splits on space, dot, ampersand and hyphen into Green, "",
        // "", Sons, Ltd. Empty pieces are skipped and the loop stops at two letters, giving "GS",
        // while a one-word name gives a single letter.
        String[] splitName = distributorWithAllProductsDTO.getName().split("[ .&-]");
        StringBuilder shortName = new StringBuilder();
        int i = 0;
        while (i < splitName.length && shortName.length() != 2) {
            if(!splitName[i].isEmpty())
                shortName.append(splitName[i].charAt(0));
            i += 1;
        }
        distributorWithAllProductsDTO.getProducts().forEach(product -> {
            // The count starts as the whole part of the raw quantity and is replaced only when a
            // pack size is found for the SKU.
            product.setCount(product.getQuantity().longValue());
            Optional<ProductQuantityDTO> savedQty = productQuantityService.findByMaterial(product.getSkuCode());
            if(savedQty.isPresent()){
                ProductQuantityDTO productQuantity = savedQty.get();
                // The count is quantity times 1000 divided by pack size, truncated, so quantity
                // 2.5 with pack size 500 gives 2500 / 500 = 5. The division is done in double, so
                // a pack size of 0 gives Infinity, which the cast turns into Long.MAX_VALUE.
                product.setCount((long)((product.getQuantity() * 1000.0) / productQuantity.getPackSize()));
            }
        });
        distributorWithAllProductsDTO.setShortName(shortName.toString());
    }

    @AfterMapping
    default void setShortName(@MappingTarget DistributorWithProductsDTO distributorWithProductsDTO, @Context ProductQuantityService productQuantityService) {
        String[] splitName = distributorWithProductsDTO.getName().split("[ .&-]");
        StringBuilder shortName = new StringBuilder();
        int i = 0;
        while (i < splitName.length && shortName.length() != 2) {
            if(!splitName[i].isEmpty())
                shortName.append(splitName[i].charAt(0));
            i += 1;
        }
        // Unlike the all-products hook, no default count is set here, so a product whose SKU has
        // no saved quantity keeps whatever count it already had.
        distributorWithProductsDTO.getTopProducts().forEach(product -> {
            Optional<ProductQuantityDTO> savedQty = productQuantityService.findByMaterial(product.getSkuCode());
            if(savedQty.isPresent()){
                ProductQuantityDTO productQuantity = savedQty.get();
                product.setCount((long)(product.getQuantity() * 1000.0 / productQuantity.getPackSize()));
            }
        });
        // Same conversion for the bottom list; every product costs one findByMaterial call.
        distributorWithProductsDTO.getBottomProducts().forEach(product -> {
            Optional<ProductQuantityDTO> savedQty = productQuantityService.findByMaterial(product.getSkuCode());
            if(savedQty.isPresent()){
                ProductQuantityDTO productQuantity = savedQty.get();
                product.setCount((long)(product.getQuantity() * 1000.0 / productQuantity.getPackSize()));
            }
        });
        distributorWithProductsDTO.setShortName(shortName.toString());
    }

}
