// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	STICK, STONE;

	public static Material getMaterial(String name){
		for(Material material : values()){
			if(material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
}
