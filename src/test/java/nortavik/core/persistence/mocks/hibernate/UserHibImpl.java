/*
 * Plain bean implementing User with an id, age, name, birthday and creation time, each read and
 * written through a getter and setter with no checks.
 */
package nortavik.core.persistence.mocks.hibernate;

import nortavik.core.persistence.mocks.User;

import java.sql.Timestamp;
import java.util.Date;

/**
 * The test model on Hibernate, mapped to UT_USERS by UserHibImpl.hbm.xml.
 */
public class UserHibImpl implements User {

	/**
	 * A boxed Long, so it stays null until set, while the int age starts at 0.
	 */
	private Long id;

	private int age;

	private String name;

	private Date birthday;

	private Timestamp createTime;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
