/*
 * Mock persistent entity with getter and setter pairs for id, age, name, birthday and creation
 * time; age is a primitive int, while id is a nullable Long.
 */
package nortavik.core.persistence.mocks;

import nortavik.core.concept.PersistenceObject;

import java.sql.Timestamp;
import java.util.Date;

public interface User extends PersistenceObject {

	public Long getId();

	public void setId(Long id);

	public int getAge();

	public void setAge(int age);

	public String getName();

	public void setName(String name);
	
	public Date getBirthday();

	public void setBirthday(Date birthday);
	
	public Timestamp getCreateTime();

	public void setCreateTime(Timestamp createTime);
}
