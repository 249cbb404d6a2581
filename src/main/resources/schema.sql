-- Tables of every database the programs use, columns in the order the code inserts and reads.
CREATE TABLE IF NOT EXISTS post (
  id INT AUTO_INCREMENT PRIMARY KEY,
  url TEXT,
  title TEXT,
  description TEXT,
  keywords TEXT,
  image_title_url TEXT,
  date_created DATE,
  views INT,
  active INT,
  channel_id INT,
  content LONGTEXT,
  category_id INT,
  image_content TEXT,
  ind INT AS (id) INVISIBLE
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS post_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  url TEXT,
  title TEXT,
  description TEXT,
  keywords TEXT,
  views INT,
  active INT,
  content LONGTEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS keyword (
  id INT AUTO_INCREMENT PRIMARY KEY,
  keyword TEXT,
  category_id INT,
  category_name TEXT,
  active INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tag (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS url (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name TEXT,
  active INT
) DEFAULT CHARSET=utf8mb4;
